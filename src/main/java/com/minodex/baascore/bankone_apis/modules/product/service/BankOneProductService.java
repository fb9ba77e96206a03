/*
 * Fetches the product list for the configured mfbCode from the /api/Product/Get endpoint and turns
 * it into a GetProductResponse. Connection settings and the comma-separated loan product codes
 * come from Spring properties. getProduct builds the URL and reads the reply as a
 * GetProductResponseDto array. It can keep only the listed codes, and copies each kept item into a
 * GetProductResponse.Data.
 */
package com.minodex.baascore.bankone_apis.modules.product.service;

import com.minodex.baascore.bankone_apis.modules.product.dto.backbone.GetProductResponseDto;
import com.minodex.baascore.bankone_apis.modules.product.dto.response.GetProductResponse;
import com.minodex.baascore.bankone_apis.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

@Service
public class BankOneProductService {
    private static final Logger log = LoggerFactory.getLogger(BankOneProductService.class);
    private final HttpClient httpClient;

    @Value("${bankone.baseurl}")
    String baseUrl;

    @Value("${loan.productCodes}")
    String configLoanProducts;

    @Value("${bankone.mfb.code}")
    String mfbCode;

    @Value("${bankone.version}")
    String version;

    @Value("${bankone.token}")
    String authToken;

    public BankOneProductService(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Passing true keeps only products whose code appears in loan.productCodes; false returns
     * every product received, in the order received.
     */
    public GetProductResponse getProduct(boolean allowOnlyLoanProducts) {
        // The version and query values are joined as raw strings, with no URL encoding.
        String apiUrl = baseUrl + "/api/Product/Get/" + version + "?mfbCode=" + mfbCode + "&authToken=" + authToken;
        // The auth token is left out of the logged URL
        log.info("API URL: {}", baseUrl + "/api/Product/Get/" + version + "?mfbCode=" + mfbCode);
        // No request body is sent; the JSON array is read straight into GetProductResponseDto
        // elements.
        GetProductResponseDto[] apiResponse = httpClient
                .callApi(null, GetProductResponseDto[].class, HttpMethod.GET, apiUrl);

        GetProductResponse response = new GetProductResponse();
        // The new response's data starts null, so an empty list is set before items are added.
        response.setData(new ArrayList<>());
        Map<String, String> products = new HashMap<>();

        if (allowOnlyLoanProducts) {
            // Codes are matched exactly, with no trimming. With "L01,L02", a product coded L02 is
            // kept, but "L01, L02" yields " L02", which does not match it.
            String[] loanProducts = configLoanProducts.split(",");
            for (String loanProductCode : loanProducts) {
                products.put(loanProductCode, loanProductCode);
            }
        }

        for (GetProductResponseDto productResponse : apiResponse) {
            if (allowOnlyLoanProducts == false || products.containsKey(productResponse.getProductCode())) {
                response.getData().add(GetProductResponse.Data.builder()
                        .id(productResponse.getId())
                        .productCode(productResponse.getProductCode())
                        .productName(productResponse.getProductName())
                        .productDiscriminator(productResponse.getProductDiscriminator())
                        .interestRate(productResponse.getInterestRate())
                        .tenure(productResponse.getTenure())
                        .build());
            }
        }

        log.info("GET_PRODUCT_RESPONSE: {}", response);
        return response;
    }
}
