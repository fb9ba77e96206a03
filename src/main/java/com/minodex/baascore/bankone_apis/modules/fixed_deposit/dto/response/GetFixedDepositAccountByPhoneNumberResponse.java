/*
 * Carries the fixed deposit accounts found for a phone number as a list of Data entries, each
 * holding one account's terms, balances and status; unlike the creation reply, it does not extend
 * BaseResponse.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetFixedDepositAccountByPhoneNumberResponse {
    /**
     * One entry per account. It stays null unless set, since neither the no-args constructor nor
     * the builder fills it.
     */
    private List<Data> data;


    @AllArgsConstructor
    @Builder
    @NoArgsConstructor
    @Getter
    @Setter
    @ToString
    public static class Data {
        private String accountNumber;
        private String accountName;
        private String customerID;
        private String productCode;
        private String productName;
        private String liquidationAccount;
        private boolean shouldRollOver;
        private double amount;
        private double balance;
        /**
         * Dates are kept as the strings received; nothing here parses them or checks their format.
         */
        private String interestAccrualCommencementDate;
        private double interestRate;
        private int tenureInDays;
        private boolean applyMonthlyInterest;
        private boolean applyInterestOnRollOver;
        private String maturationDate;
        private String accountStatus;
        private String accountOpeningTrackingRef;
    }

}
