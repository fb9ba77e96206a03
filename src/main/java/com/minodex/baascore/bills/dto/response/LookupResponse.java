/*
 * Holds the result of a customer lookup: the inherited BaseResponse fields plus one Data object
 * with customer, account and billing details and an optional list of Product offers, built through
 * Lombok and mapped by Jackson.
 */
package com.minodex.baascore.bills.dto.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * The builder and all-args constructor set only data, never the inherited fields.
 */
@AllArgsConstructor
@Getter @Setter
@ToString
@Builder
@NoArgsConstructor
public class LookupResponse extends BaseResponse {
    private Data data;
    /**
     * Null Data fields are left out when Jackson writes JSON; this does not reach Product's own
     * fields.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @Getter
    @Setter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String uniqueCustomerProductNo;
        private String customerName;
        private String productType;
        private String disco;
        private String status;
        private String dueDate;
        private String customerAddress;
        private String phoneNumber;
        private String customerDistrict;
        private String accountNo;
        private String minimumAmount;
        private String accountStatus;
        private String invoicePeriod;
        private String customerNumber;
        private String balance;
        private String message;
        private String customerType;
        private List<Product> products;
        @Getter
        @Setter
        @Builder
        @AllArgsConstructor
        @NoArgsConstructor
        public static class Product {
            private String name;
            /**
             * A primitive, so a missing price reads as 0.0 rather than null.
             */
            private double price;
            private String code;
            private String validity;

        }
    }
}
