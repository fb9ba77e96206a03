/*
 * Defines the operations a bills-payment provider offers: describing itself, listing categories,
 * billers and packages, validating a customer through lookup, and making a payment. The controller
 * calls these on whichever implementation the factory returns.
 */
package com.minodex.baascore.bills.bills_payment_providers;

import com.minodex.baascore.bills.dto.request.BillCategoryRequest;
import com.minodex.baascore.bills.dto.request.BillPackageRequest;
import com.minodex.baascore.bills.dto.request.BillSubCategoryRequest;
import com.minodex.baascore.bills.dto.request.LookupRequest;
import com.minodex.baascore.bills.dto.request.PaymentRequest;
import com.minodex.baascore.bills.dto.response.ActiveProviderDetails;
import com.minodex.baascore.bills.dto.response.BillCategoryResponse;
import com.minodex.baascore.bills.dto.response.BillPackageResponse;
import com.minodex.baascore.bills.dto.response.BillSubCategoryResponse;
import com.minodex.baascore.bills.dto.response.LookupResponse;
import com.minodex.baascore.bills.dto.response.PaymentResponse;

public interface IBillsPaymentProvider {
    ActiveProviderDetails getActiveProviderDetails();

    /**
     * Each listing method takes its own request type, and the controller forwards client bodies to
     * it unchanged.
     */
    BillCategoryResponse getBillerCategories(BillCategoryRequest request);

    BillSubCategoryResponse getBillerSubCategories(BillSubCategoryRequest request);

    BillPackageResponse getBillerPackages(BillPackageRequest request);

    /**
     * Backs the controller's lookup-validate endpoint.
     */
    LookupResponse lookup(LookupRequest request);

    PaymentResponse makeBillsPayment(PaymentRequest request);
}
