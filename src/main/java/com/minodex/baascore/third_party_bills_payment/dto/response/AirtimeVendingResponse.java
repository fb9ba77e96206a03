/*
 * Holds the result of an airtime purchase: a single nested data block is added to what
 * BaseResponse supplies.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok builds this builder from the class's own all-args constructor, so it only sets data and
 * leaves inherited fields at their defaults.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class AirtimeVendingResponse extends BaseResponse {
    private AirtimeVendingResponse.Data data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    @Builder
    public static class Data {
        private String message;
        private String status;
        /**
         * Primitive double, so an absent amount reads as 0.0 rather than null.
         */
        private double amount;
        private String transId;
        private String type;
        private String date;
        private String phone;
    }
}
