/*
 * Builds a fixed deposit account request for the logged-in user from a client request. The user's
 * BankOne customer id is found through the login id in the auth token held by RequestUtil. The
 * client's liquidation account, amount and tenure are then copied into a
 * CreateFixedDepositAccountRequest together with fixed product settings.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.BankOneInvestmentService;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request.CreateFixedDepositAccountRequest;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response.CreateFixedDepositAccountResponse;
import com.minodex.baascore.dto.request.FixedDepositCreationRequest;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.exception.NotFoundException;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.service.FixedDepositService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class FixedDepositServiceImpl implements FixedDepositService {
    private static final Logger log = LoggerFactory.getLogger(FixedDepositServiceImpl.class);
    private final UserRepository userRepository;
    private final BankOneInvestmentService bankOneInvestmentService;

    public FixedDepositServiceImpl(UserRepository userRepository,
                                   BankOneInvestmentService bankOneInvestmentService) {
        this.userRepository = userRepository;
        this.bankOneInvestmentService = bankOneInvestmentService;
    }


    /**
     * Throws NotFoundException when no user has the token's login id; nothing is built in that
     * case.
     */
    CreateFixedDepositAccountResponse createFixedDepositAccountResponse(FixedDepositCreationRequest fixedDepositCreationRequest){
        log.info("FixedDepositCreationRequest: {}", fixedDepositCreationRequest);
        User dbUser = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId()).orElseThrow(()-> new NotFoundException("User not found"));
        // IsDiscountDeposit and ProductCode are set in code rather than taken from the client, so
        // every request built here uses the same product. Only the liquidation account, amount and
        // tenure vary per call, and the customer id always comes from the stored user rather than
        // from the client request.
        CreateFixedDepositAccountRequest createFixedDepositAccountRequest = CreateFixedDepositAccountRequest
                .builder()
                .IsDiscountDeposit(true)
                .ProductCode("401")
                .LiquidationAccount(fixedDepositCreationRequest.getLiquidationAccount())
                .Amount(fixedDepositCreationRequest.getAmount())
                .Tenure(fixedDepositCreationRequest.getTenure())
                .CustomerID(dbUser.getBankOneCustomerId())
                .build();
        log.info("CreateFixedDepositAccountRequest: {}", createFixedDepositAccountRequest);

        return null;
    }
}
