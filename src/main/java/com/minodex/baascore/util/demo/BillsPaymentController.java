/*
 * Exposes bills-payment HTTP endpoints and hands each call to a provider picked by
 * BillsPaymentProviderFactory. Each handler builds a routing param through routingRule and asks
 * the factory for the matching BillsPaymentProvider. It then calls the operation of the same name
 * with the request and returns that result unchanged as the response body. The injected factory is
 * the only state, and the handlers can be called in any order.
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The string gives this controller an explicit Spring bean name, and the class-level mapping
 * prefixes every route below, so categories are served at /billspayment/biller/categories.
 */
@RestController("BillsPaymentControllerDemo")
@RequestMapping("billspayment")
public class BillsPaymentController {

    @Autowired
    BillsPaymentProviderFactory providerFactory;

    /**
     * Built fresh on every request with the fixed type SHAGO, so each endpoint here resolves to
     * ShagoBillsPaymentProvider through the factory's first check.
     */
    private BillsPaymentProviderRoutingParam routingRule(){
        return BillsPaymentProviderRoutingParam.builder()
                .billsPaymentProviderType("SHAGO")
                .build();
    }

    @GetMapping("/biller/categories")
    public BillerCategoryResponse getBillerCategories(){
        // The categories endpoint reads no client input; it sends a new request whose providerCode
        // is left null.
        BillerCategoryRequest request = new BillerCategoryRequest();
        return providerFactory.getBillsPaymentProvider(routingRule()).getBillerCategories(request);
    }

    @GetMapping("/biller/sub/categories")
    public BillerSubCategoryResponse getBillerSubCategories(@RequestBody BillerSubCategoryRequest request){
        return providerFactory.getBillsPaymentProvider(routingRule()).getBillerSubCategories(request);
    }

    @GetMapping("/biller/packages")
    public BillerPackageResponse getBillerPackages(@RequestBody BillerPackageRequest request){
        return providerFactory.getBillsPaymentProvider(routingRule()).getBillerPackages(request);
    }

    @GetMapping("/customer/lookup")
    public BillerLookupResponse lookupCustomerId(@RequestBody BillerLookupRequest request){
        return providerFactory.getBillsPaymentProvider(routingRule()).lookupCustomerId(request);
    }

    @PostMapping("/biller/payment")
    public BillsPaymentResponse makeBillsPayment(@RequestBody BillsPaymentRequest request){
        return providerFactory.getBillsPaymentProvider(routingRule()).makeBillsPayment(request);
    }

}
