/*
 * Holds an account lookup result: the fields inherited from BaseResponse plus a nested Data record
 * with the account's identifiers, balances, tier and restriction statuses.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Written in full because lombok.Data is not imported, which leaves the simple name Data for the
 * nested class.
 */
@lombok.Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@EqualsAndHashCode(callSuper = true)
public class AccountEnquiryResponse extends BaseResponse
{
    private Data data;

    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Getter
    @Setter
    @ToString
    public static class Data
    {
        private String name;
        private String nuban;
        private String number;
        private String productCode;
        private String phoneNumber;
        private String bvn;
        private double availableBalance;
        private double ledgerBalance;
        private String status;
        private String tier;
        private double maximumBalance;
        /**
         * Lombok gives this boolean the accessors isSuccessful() and setSuccessful(), dropping the
         * prefix for the setter.
         */
        private boolean isSuccessful;
        private String pndStatus;
        private String lienStatus;
        private String freezeStatus;
    }
}
