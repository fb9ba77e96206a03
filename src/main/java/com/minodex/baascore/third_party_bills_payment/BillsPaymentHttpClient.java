package com.minodex.baascore.third_party_bills_payment;

import com.minodex.baascore.bankone_apis.util.HttpClient;

import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;

/**
 * JSON calls to the bills vendor, over the same RestTemplate-based client as the core banking
 * calls.
 */
@Component
public class BillsPaymentHttpClient {
    private final HttpClient httpClient;

    public BillsPaymentHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public <T> T consume(Object body, Class<T> responseType, HttpMethod method, String url) {
        return httpClient.callApi(body, responseType, method, url);
    }
}
