/*
 * Supplies the ETRANZACT implementation of BillsPaymentProvider. It is registered as a Spring
 * component so BillsPaymentProviderFactory can inject it and return it when a routing param's type
 * equals ETRANZACT, ignoring case. Each of its five operations receives a request DTO from the
 * controller, and whatever it returns goes back to the client unchanged.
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
 * Declares no fields, so the single bean Spring creates is shared by all requests without carrying
 * any per-call state.
 */
@Component
public class EtranzactBillsPaymentProvider implements BillsPaymentProvider {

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
