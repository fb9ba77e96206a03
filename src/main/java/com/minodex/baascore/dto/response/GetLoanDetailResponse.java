/*
 * Carries a single loan record alongside the inherited BaseResponse fields, nested as one Data
 * object rather than a list. Data keeps the applicant, loan terms, business details, document
 * fields and approval tracking as flat values.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's generated toString leaves out the inherited BaseResponse fields, because callSuper is
 * not set.
 */
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@Builder
@ToString
public class GetLoanDetailResponse extends BaseResponse {
    private Data data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Setter
    @Getter
    @Builder
    @ToString
    public static class Data {
        /**
         * The id is boxed and may be null. Primitive fields such as loanAmount, tenure and the
         * booleans fall back to zero or false when the builder never sets them.
         */
        private Long id;
        private String customerId;
        private String loginId;
        private String loanProductCode;
        private double loanAmount;
        private int tenure;
        private String moratium;
        private String purpose;
        private boolean termsAndConditionAccepted;
        private String disbursementAccount;
        private String loanAccount;
        private boolean hasExistingLoanWithOtherInstitution;
        private String homeOwner;
        private int noOfDependent;
        private double monthlyIncome;
        private double interestRate;
        private String businessName;
        private String businessEmail;
        private String businessAddress;
        private String businessRole;
        private String bankStatement;
        private String cac;
        private String govtIssuedId;
        private String utilityBill;
        private String transactionTrackingRef;
        private String reference;
        private String comment;
        private String remark;
        private boolean editable;
        private String approvalStatus;
        /**
         * The timestamps are plain strings, and nothing here fixes their format.
         */
        private String createdDate;
        private String updatedDate;
        private String createdBy;
        private String updatedBy;
    }
}
