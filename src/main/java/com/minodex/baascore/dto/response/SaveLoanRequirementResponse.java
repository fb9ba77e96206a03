/*
 * Returns the outcome of saving a loan product's requirement set. It carries the inherited
 * BaseResponse fields and a nested Data object with the stored id, the terms text, one flag per
 * applicant detail or document, and pricing and tenure settings. Lombok generates all accessors,
 * constructors and builders.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter @Getter @NoArgsConstructor
@AllArgsConstructor @ToString
@Builder
public class SaveLoanRequirementResponse extends BaseResponse {
    /**
     * Only this field is covered by the generated builder and toString, because Lombok leaves
     * inherited BaseResponse fields out of both by default.
     */
    private Data data;
    @AllArgsConstructor @Setter @Getter
    @Builder @NoArgsConstructor @ToString
    public static class Data{
        private Long id;
        private String loanProductCode;
        private String termsAndCondition;
        /**
         * These flags are primitive booleans, so any flag the builder or the no-argument
         * constructor leaves unset reads as false, and Lombok names their getters isXxx.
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
         * Unlike the flags, these numeric settings are boxed and stay null when unset.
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
