/*
 * Response payload that pairs the common fields inherited from BaseResponse with one nested Data
 * record describing a loan product's application requirements. Lombok generates its accessors,
 * constructors, builders and toString, so it has no hand-written logic.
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
 * The class-level builder fills only the data field, because it goes through the all-args
 * constructor of this class, so inherited BaseResponse fields must be set through their own
 * setters.
 */
@Getter
@Setter
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class GetLoanRequirementDetailResponse extends BaseResponse {

    /**
     * Stays null when the no-args constructor is used or the builder never sets it.
     */
    private Data data;

    @Builder
    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class Data{
        private Long id;
        private String loanProductCode;
        private String termsAndCondition;
        /**
         * Primitive boolean flags default to false, so any requirement left out of the builder
         * reads as not required.
         */
        private boolean termsAndConditionAcceptedRequired;
        private boolean hasExistingLoanWithOtherInstitutionRequired;
        private boolean homeOwnerRequired;
        private boolean noOfDependentRequired;
        private boolean monthlyIncomeRequired;
        private boolean businessNameRequired;
        private boolean businessEmailRequired;
        private boolean businessAddressRequired;
        private boolean businessRoleRequired;
        private boolean bankStatementRequired;
        private boolean cacRequired;
        private boolean govtIssuedIdRequired;
        private boolean utilityBillRequired;
        private boolean remitaApplicationRequired;
        private boolean salaryStatementRequired;
        private boolean guarantorRequired;
        private boolean guarantorIdCardRequired;
        private boolean guarantorPassportRequired;
        private boolean workIdCardRequired;
        private boolean confirmationLetterRequired;
        /**
         * The boxed numeric terms below stay null when unset, unlike the boolean flags above.
         */
        private Integer computationMode;
        private Integer moratium;
        private Double interestRate;
        private Integer PrincipalPaymentFrequency;
        private Integer InterestPaymentFrequency;
        private Integer maxLoanTenure;
        private Double minAmountForSpecialApproval;
    }
}
