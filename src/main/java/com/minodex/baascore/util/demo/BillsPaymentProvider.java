/*
 * Declares the five bills-payment operations (category listing, sub-category listing, package
 * listing, customer lookup and payment) that each provider class implements. The controller can
 * therefore call whichever provider the factory returns through this one type. Each method takes
 * its own request DTO and returns the matching response DTO.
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

public interface BillsPaymentProvider{

    BillerCategoryResponse getBillerCategories(BillerCategoryRequest request);
    BillerSubCategoryResponse getBillerSubCategories(BillerSubCategoryRequest request);
    BillerPackageResponse getBillerPackages(BillerPackageRequest request);
    BillerLookupResponse lookupCustomerId(BillerLookupRequest request);
    BillsPaymentResponse makeBillsPayment(BillsPaymentRequest request);
}
