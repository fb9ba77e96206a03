/*
 * Stores one loan application with its applicant, product terms, supporting document fields and
 * approval state. loanAccount and transactionTrackingRef fill in only once the loan is booked.
 * Apart from editable and requireSpecialApproval every field is nullable, so a row saved with just
 * reference and loginId, as AuthTest does, is accepted.
 */
package com.minodex.baascore.entity;

import com.minodex.baascore.enums.ApprovalStatus;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A loan application; the disbursement cron books APPROVED ones in the core banking system.
 */
@Entity
@Getter
@Setter
@NoArgsConstructor
public class Loan extends BaseClass {
    /**
     * The unique constraint makes a second save with an existing reference fail in the database.
     */
    @Column(unique = true)
    private String reference;
    /**
     * The loan list returns only rows whose loginId matches the caller's token, as AuthTest
     * checks.
     */
    private String loginId;
    private String companyCode;
    private String customerId;
    private String loanProductCode;
    private Double loanAmount;
    private Integer tenure;
    private Integer moratium;
    private String purpose;
    private Boolean termsAndConditionAccepted;
    private String disbursementAccount;
    private String loanAccount;
    private String transactionTrackingRef;
    private Boolean hasExistingLoanWithOtherInstitution;
    private String homeOwner;
    private Integer noOfDependent;
    private Double monthlyIncome;
    private Double interestRate;
    private Integer computationMode;
    private Integer principalPaymentFrequency;
    private Integer interestPaymentFrequency;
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
    private String comment;
    private String remark;
    /**
     * Primitive, so false until set.
     */
    private boolean editable;
    private boolean requireSpecialApproval;
    /**
     * The converter decides which column value each status is stored as.
     */
    @Convert(converter = ApprovalStatus.Converter.class)
    private ApprovalStatus approvalStatus;
}
