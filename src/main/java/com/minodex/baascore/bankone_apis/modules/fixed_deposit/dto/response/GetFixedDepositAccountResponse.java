/*
 * Holds the result of a fixed deposit account lookup: the response status comes from BaseResponse
 * and the account details sit in the nested Data object.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetFixedDepositAccountResponse extends BaseResponse {


    /**
     * The Lombok builder and all-args constructor cover only this field, not any fields inherited
     * from BaseResponse.
     */
    private Data data;

    @Getter
    @Setter
    @Builder
    @ToString
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Data {
        private String accountNumber;
        private String accountName;
        private String customerID;
        private String productCode;
        private String productName;
        private String liquidationAccount;
        /**
         * Lombok names the getters of boolean flags with an is prefix, such as isShouldRollOver.
         */
        private boolean shouldRollOver;
        private double amount;
        private double balance;
        /**
         * Dates stay as plain strings, with no parsing or format check here.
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
