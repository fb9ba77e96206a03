/*
 * The vendor's answer to a cable TV smart card validation: customer and account details plus the
 * products on offer. Balance and due date stay strings.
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
public class CableTvValidationResponse {
    private String message;
    private String status;
    private String customerName;
    private String type;
    private String smartCardNo;
    private String dueDate;
    private String balance;
    private String customerType;
    private String accountStatus;
    private String invoicePeriod;
    private String customerNumber;
    /**
     * Null when the answer has no product key.
     */
    private List<Product> product;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Product {
        private String name;
        private String code;
        /**
         * A primitive, so a product without a price reads 0.0.
         */
        private double price;
        private String month;
    }
}
