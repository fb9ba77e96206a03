/*
 * JPA entity that stores, for each loan product code, which applicant details and documents an
 * application must supply, along with that product's pricing and term settings. The boolean flags
 * fall into applicant, business and supporting-document groups.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class LoanRequirement extends BaseClass {
    /**
     * The mapping declares this column unique, so each product code has at most one requirement
     * row wherever the schema enforces that constraint.
     */
    @Column(unique = true)
    private String loanProductCode;
    /**
     * Primitive flags default to false, so a builder or no-arg instance requires nothing until
     * each flag is set explicitly.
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
    private boolean salaryStatementRequired;
    private boolean guarantorRequired;
    private boolean guarantorIdCardRequired;
    private boolean guarantorPassportRequired;
    private boolean workIdCardRequired;
    private boolean confirmationLetterRequired;
    private boolean remitaApplicationRequired;

    /**
     * Unlike the flags, these wrapper types can stay null, leaving a setting unset rather than
     * zero.
     */
    private Integer computationMode;
    private Integer moratium;
    private Double interestRate;
    private Integer PrincipalPaymentFrequency;
    private Integer InterestPaymentFrequency;
    private String termsAndCondition;
    private Integer maxLoanTenure;
    private Double minAmountForSpecialApproval;
}
