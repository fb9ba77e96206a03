/*
 * Answers two customer queries from different sources. Customer details by id are passed straight
 * to BankOneCustomerService. BVN verification status is read from the logged-in user's own stored
 * record.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.bankone_apis.modules.customer.BankOneCustomerService;
import com.minodex.baascore.bankone_apis.modules.customer.dto.response.CustomerDetailsResponse;
import com.minodex.baascore.dto.response.BvnValidationStatusResponse;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.exception.NotFoundException;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.service.CustomerService;

import org.springframework.stereotype.Service;

@Service
public class CustomerServiceImpl implements CustomerService {
    private final UserRepository userRepository;
    private final BankOneCustomerService bankOneCustomerService;

    public CustomerServiceImpl(UserRepository userRepository, BankOneCustomerService bankOneCustomerService) {
        this.userRepository = userRepository;
        this.bankOneCustomerService = bankOneCustomerService;
    }


    @Override
    public CustomerDetailsResponse getCustomerDetailsByCustomerId(String customerId) {
        // No local validation is done; the customer id is forwarded unchanged, and whatever the
        // BankOne service returns or throws reaches the caller as is.
        return bankOneCustomerService.getCustomerDetailsByCustomerId(customerId);
    }

    @Override
    public BvnValidationStatusResponse checkBvnVerificationStatus() {
        // Throws NotFoundException when no user has the token's login id. The status returned is
        // the stored isBvnVerified flag and not a fresh check with the bank.
        User user = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId()).orElseThrow(()-> new NotFoundException("User Not found"));
        BvnValidationStatusResponse.Data data = BvnValidationStatusResponse.Data.builder().bvnVerificationStatus(user.isBvnVerified()).build();
        return BvnValidationStatusResponse.builder().data(data).build();
    }
}
