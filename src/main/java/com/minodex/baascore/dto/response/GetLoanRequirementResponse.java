/*
 * Carries a list of loan-product requirement records on top of the shared base response fields.
 * Each record pairs a product code with flags for which applicant details and documents must be
 * supplied, plus pricing and tenure settings. Lombok generates the accessors, constructors and
 * builders.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok's builder here sets only the data list; fields inherited from BaseResponse are not part
 * of it and must be set afterwards through their setters.
 */
@Getter @Setter @ToString
@Builder
@NoArgsConstructor @AllArgsConstructor
public class GetLoanRequirementResponse extends BaseResponse {

    /**
     * No default list is assigned, so this stays null unless it is supplied.
     */
    private List<Data> data;

    @Builder @Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
    public static class Data {
        private Long id;
        private String loanProductCode;
        private String termsAndCondition;
        /**
         * Flags are primitive booleans, so any flag left unset reads as false; Lombok exposes them
         * through is-prefixed getters.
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
         * Numeric settings are boxed, so unlike the flags they stay null when absent rather than
         * becoming zero.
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
