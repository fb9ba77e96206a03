/*
 * Holds a loan application's product, amount, applicant, business and document fields as a mutable
 * bean, with Lombok generating accessors, toString, a builder and both constructors. Calling
 * sanitize before reading the boxed numeric and boolean fields as primitives avoids a
 * NullPointerException on unboxing.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.request;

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
@NoArgsConstructor
@AllArgsConstructor
public class LoanCreationApplication2Request {

    private String loanProductCode;
    /**
     * Excluded from the generated toString so that logging the request does not print the PIN.
     */
    @ToString.Exclude
    private String pin;
    /**
     * Boxed types let a missing value stay null until sanitize replaces it.
     */
    private Double loanAmount;
    private Integer tenure;
    private String purpose;
    private Boolean termsAndConditionAccepted;
    private String disbursementAccount;
    private String reference;
    private Boolean hasExistingLoanWithOtherInstitution;
    private String homeOwner;
    private Integer noOfDependent;
    private Double monthlyIncome;
    private Double interestRate;
    private String comment;
    private String businessName;
    private String businessEmail;
    private String businessAddress;
    private String businessRole;
    private String bankStatement;
    private String cac;
    private String govtIssuedId;
    private String utilityBill;
    private String salaryStatement;
    private String guarantor;
    private String guarantorIdCard;
    private String guarantorPassport;
    private String workIdCard;
    private String confirmationLetter;
    private String remitaApplicationEvidence;
    
    /**
     * Replaces null numeric and boolean values with zero or false defaults.
     */
    public void sanitize() {
        // Each check is independent, so a request built with only a tenure of 12 keeps 12 and gets
        // 0.0 here. String fields such as purpose or pin stay null.
        if (loanAmount == null) loanAmount = 0.0;
        if (termsAndConditionAccepted == null) termsAndConditionAccepted = false;
        if (hasExistingLoanWithOtherInstitution == null) hasExistingLoanWithOtherInstitution = false;
        if (noOfDependent == null) noOfDependent = 0;
        if (monthlyIncome == null) monthlyIncome = 0.0;
        if (interestRate == null) interestRate = 0.0;
        if (tenure == null) tenure = 0;
    }
}
