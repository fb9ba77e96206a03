/*
 * Exposes two of BankOneBillPaymentService's operations over HTTP under /airtime. Each POST
 * endpoint binds the JSON body to a request object and returns the service's result, which Spring
 * writes back as the response body.
 */
package com.minodex.baascore.third_party_bills_payment;

import com.minodex.baascore.third_party_bills_payment.dto.request.AirtimeVendingRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DataBundleLookUpRequest;
import com.minodex.baascore.third_party_bills_payment.dto.response.AirtimeVendingResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DataBundleLookUpResponse;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Accepts cross-origin requests from any origin with any headers, for every endpoint in this
 * class.
 */
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RestController
@RequestMapping("/airtime")
public class BillsPaymentSController {

    private final BankOneBillPaymentService bankOneBillPaymentService;

    public BillsPaymentSController(BankOneBillPaymentService bankOneBillPaymentService) {
        this.bankOneBillPaymentService = bankOneBillPaymentService;
    }

    @PostMapping(path = "/vendAirtime")
    public AirtimeVendingResponse vendAirtime(@RequestBody AirtimeVendingRequest airtimeVendingRequest) {
        return bankOneBillPaymentService.vendAirtime(airtimeVendingRequest);
    }

    /**
     * POST /airtime/dataBundleLookup, returning the remote lookup result unchanged.
     */
    @PostMapping(path = "/dataBundleLookup")
    public DataBundleLookUpResponse dataBundleLookup(@RequestBody DataBundleLookUpRequest dataBundleLookUpRequest) {
        return bankOneBillPaymentService.dataBundleLookup(dataBundleLookUpRequest);
    }
}
