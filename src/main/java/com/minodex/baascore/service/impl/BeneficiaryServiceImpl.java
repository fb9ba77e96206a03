/*
 * Manages the logged-in user's saved payees: adding one, listing them and removing one. Each
 * method reads the caller's login id from the auth token held by RequestUtil and uses it to scope
 * repository lookups. As a result, a user only lists or deletes rows stored under their own login
 * id. Results are wrapped in response builders around a nested Data object rather than returned as
 * entities.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.dto.request.CreateBeneficiaryRequest;
import com.minodex.baascore.dto.response.BeneficiaryResponseDto;
import com.minodex.baascore.dto.response.GenericStringResponse;
import com.minodex.baascore.dto.response.UserSavedBeneficiariesResponse;
import com.minodex.baascore.entity.Beneficiary;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.exception.ApiException;
import com.minodex.baascore.repository.BeneficiaryRepository;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.service.BeneficiaryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BeneficiaryServiceImpl implements BeneficiaryService {

    private static final  Logger log = LoggerFactory.getLogger(BeneficiaryServiceImpl.class);
    private final BeneficiaryRepository beneficiaryRepository;
    private final UserRepository userRepository;

    public BeneficiaryServiceImpl(BeneficiaryRepository beneficiaryRepository, UserRepository userRepository) {
        this.beneficiaryRepository = beneficiaryRepository;
        this.userRepository = userRepository;
    }

    @Override
    public GenericStringResponse createBeneficiary(CreateBeneficiaryRequest createBeneficiaryRequest) {
        log.info("Create beneficiary request: {}", createBeneficiaryRequest);
        // Throws ApiException before any duplicate check if no User row has the token's login id;
        // the user's id found here is later stored as userId.
        User savedUser = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId()).orElseThrow(() -> new ApiException("User not found"));
        log.info("User found: {}", savedUser);

        // Duplicate rule: a beneficiary counts as existing only when login id, account number and
        // name on account all match. The same account number saved under a different name is
        // stored as a second entry.
        Optional<Beneficiary> savedBeneficiary = beneficiaryRepository.findByLoginIdAndAccountNumberAndNameOnAccount(RequestUtil.getAuthToken().getLoginId(), createBeneficiaryRequest.getAccountNumber(), createBeneficiaryRequest.getNameOnAccount());
        log.info("Beneficiary found: {}", savedBeneficiary);

        if (savedBeneficiary.isPresent()){
            throw new ApiException("Beneficiary already exists");
        }

        // Both loginId and userId are stored: loginId scopes the later list and delete lookups,
        // while userId links the row to the User found above.
        Beneficiary beneficiary = Beneficiary.builder()
                .nameOnAccount(createBeneficiaryRequest.getNameOnAccount())
                .accountNumber(createBeneficiaryRequest.getAccountNumber())
                .bankName(createBeneficiaryRequest.getBankName())
                .bankCode(createBeneficiaryRequest.getBankCode())
                .loginId(RequestUtil.getAuthToken().getLoginId())
                .userId(savedUser.getId())
                .build();
        log.info("Beneficiary to save: {}", beneficiary);
        // The return value of save is not used, so the caller gets only a fixed success message
        // and not the new beneficiary's id.
        beneficiaryRepository.save(beneficiary);
        GenericStringResponse.Data genericStringResponse = GenericStringResponse.Data.builder().responseData("Beneficiary created successfully").build();
        return GenericStringResponse.builder().data(genericStringResponse).build();
    }

    @Override
    public UserSavedBeneficiariesResponse getBeneficiaries() {
        // When the user has no beneficiaries, the list is empty and the loop does nothing. The
        // response then holds an empty userBeneficiaries list rather than an error.
        List<Beneficiary> savedBeneficiaries = beneficiaryRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId());
        log.info("Beneficiaries found: {}", savedBeneficiaries);

        List<BeneficiaryResponseDto> retrievedBeneficiaries = new ArrayList<>();
        for (Beneficiary beneficiary : savedBeneficiaries) {
            // The database id is exposed as beneficiaryId, which is the value deleteBeneficiary
            // takes to remove the entry.
            BeneficiaryResponseDto beneficiaryResponse = BeneficiaryResponseDto.builder()
                    .beneficiaryId(beneficiary.getId())
                    .nameOnAccount(beneficiary.getNameOnAccount())
                    .accountNumber(beneficiary.getAccountNumber())
                    .bankName(beneficiary.getBankName())
                    .bankCode(beneficiary.getBankCode())
                    .build();
            retrievedBeneficiaries.add(beneficiaryResponse);
        }
        UserSavedBeneficiariesResponse.Data data = UserSavedBeneficiariesResponse.Data.builder()
                .userBeneficiaries(retrievedBeneficiaries)
                .build();
        return UserSavedBeneficiariesResponse.builder().data(data).build();
    }

    @Override
    public GenericStringResponse deleteBeneficiary(Long beneficiaryId) {
        // A row that exists but belongs to another login id is filtered out, so it fails the same
        // way as a missing id. For example, id 7 owned by user A and requested by user B throws
        // "Beneficiary not found" and nothing is deleted.
        Beneficiary beneficiary = beneficiaryRepository.findById(beneficiaryId)
                .filter(b -> Objects.equals(b.getLoginId(), RequestUtil.getAuthToken().getLoginId()))
                .orElseThrow(() -> new ApiException("Beneficiary not found"));
        beneficiaryRepository.delete(beneficiary);
        GenericStringResponse.Data data = GenericStringResponse.Data.builder().responseData("Beneficiary deleted successfully").build();
        return GenericStringResponse.builder().data(data).build();
    }
}
