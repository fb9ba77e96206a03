/*
 * Creates, lists and deletes beneficiaries; listing takes no user argument.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.dto.request.CreateBeneficiaryRequest;
import com.minodex.baascore.dto.response.GenericStringResponse;
import com.minodex.baascore.dto.response.UserSavedBeneficiariesResponse;

public interface BeneficiaryService {

    GenericStringResponse createBeneficiary(CreateBeneficiaryRequest req);

    UserSavedBeneficiariesResponse getBeneficiaries();

    GenericStringResponse deleteBeneficiary(Long id);
}
