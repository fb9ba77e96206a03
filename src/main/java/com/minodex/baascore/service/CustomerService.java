/*
 * Fetches customer details by id and reports the caller's BVN validation status.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.bankone_apis.modules.customer.dto.response.CustomerDetailsResponse;
import com.minodex.baascore.dto.response.BvnValidationStatusResponse;

public interface CustomerService {
    CustomerDetailsResponse getCustomerDetailsByCustomerId(String customerId);
    BvnValidationStatusResponse checkBvnVerificationStatus();
}
