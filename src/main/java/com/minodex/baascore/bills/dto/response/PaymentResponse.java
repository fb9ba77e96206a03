/*
 * Holds a payment result: the inherited BaseResponse fields plus one Data object with transaction,
 * token, unit, tax and arrears details, built through Lombok builders or setters.
 */
package com.minodex.baascore.bills.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The builder and all-args constructor set only data, not the inherited fields.
 */
@AllArgsConstructor
@Getter @Setter
@Builder
@NoArgsConstructor
public class PaymentResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Data {
        private String message;
        private String status;
        private String transId;
        private String date;
        private String type;
        /**
         * amount and taxAmount are primitives, so when absent they read as 0.0 rather than null;
         * the other money values here are strings.
         */
        private double amount;
        private String phone;
        private String productPackage;
        private String token;
        private String configureToken;
        private String resetToken;
        private String unit;
        private double taxAmount;
        private String tokenAmount;
        private String bonusUnit;
        private String bonusToken;
        private String debtPayment;
        private String minimumAmount;
        private String arrear;
        private String arrearsApplied;
        private String customerName;
        private String customerAddress;
        private String disco;
    }
}
