/*
 * Supplies the SHAGO implementation of BillsPaymentProvider. It is registered as a Spring
 * component that BillsPaymentProviderFactory injects and checks first, and it is the provider the
 * controller's routingRule always selects. Each of the five operations receives the request DTO
 * from the matching endpoint, and its result is returned to the client without change.
 */
package com.minodex.baascore.util.demo;

import com.minodex.baascore.util.demo.dto.BillerCategoryRequest;
import com.minodex.baascore.util.demo.dto.BillerCategoryResponse;
import com.minodex.baascore.util.demo.dto.BillerLookupRequest;
import com.minodex.baascore.util.demo.dto.BillerLookupResponse;
import com.minodex.baascore.util.demo.dto.BillerPackageRequest;
import com.minodex.baascore.util.demo.dto.BillerPackageResponse;
import com.minodex.baascore.util.demo.dto.BillerSubCategoryRequest;
import com.minodex.baascore.util.demo.dto.BillerSubCategoryResponse;
import com.minodex.baascore.util.demo.dto.BillsPaymentRequest;
import com.minodex.baascore.util.demo.dto.BillsPaymentResponse;

import org.springframework.stereotype.Component;

/**
 * Has no fields, so the single Spring instance serves every routed request with no state kept
 * between calls.
 */
@Component
public class ShagoBillsPaymentProvider implements BillsPaymentProvider {

    @Override
    public BillerCategoryResponse getBillerCategories(BillerCategoryRequest request) {
        return null;
    }

    @Override
    public BillerSubCategoryResponse getBillerSubCategories(BillerSubCategoryRequest request) {
        return null;
    }

    @Override
    public BillerPackageResponse getBillerPackages(BillerPackageRequest request) {
        return null;
    }

    @Override
    public BillerLookupResponse lookupCustomerId(BillerLookupRequest request) {
        return null;
    }

    @Override
    public BillsPaymentResponse makeBillsPayment(BillsPaymentRequest request) {
        return null;
    }
}
