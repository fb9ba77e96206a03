/*
 * Holds the settings sent to save a loan product's requirements, keyed by a product code: which
 * applicant details and documents must be supplied, plus tenure, amount threshold, rate and
 * payment frequency. Lombok generates accessors, toString, both constructors and a builder.
 */
package com.minodex.baascore.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SaveLoanRequirementRequest {
    private String loanProductCode;
    private String termsAndCondition;
    /**
     * Primitive flags default to false, so any flag left out of the builder or no-args constructor
     * means not required.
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
    private boolean guarantorRequired;
    private boolean guarantorIdCardRequired;
    private boolean guarantorPassportRequired;
    private boolean workIdCardRequired;
    private boolean confirmationLetterRequired;
    private boolean remitaApplicationRequired;
    /**
     * Numeric settings are boxed, so unlike the flags they stay null when not set.
     */
    private Integer maxLoanTenure;
    private Double minAmountForSpecialApproval;
    private Integer computationMode;
    private Integer moratium;
    private Double interestRate;
    private Integer principalPaymentFrequency;
    private Integer interestPaymentFrequency;
}
