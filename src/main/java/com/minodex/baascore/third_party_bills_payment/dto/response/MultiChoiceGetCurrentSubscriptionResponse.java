/*
 * The vendor's view of what a MultiChoice smart card is subscribed to, as a list of products.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MultiChoiceGetCurrentSubscriptionResponse {
    private String message;
    private String status;
    private String type;
    private String smartCardNo;
    private List<Product> product;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Product {
        private String name;
        private String code;
        /**
         * Primitive, so a product without a price reads 0.0.
         */
        private double price;
    }
}
