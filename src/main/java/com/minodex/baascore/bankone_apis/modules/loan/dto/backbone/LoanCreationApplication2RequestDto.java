/*
 * Carries a loan creation request. Each field maps to a capitalized JSON key through JsonProperty,
 * so Jackson uses the wire names while Java code uses camel-case accessors from Lombok.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.backbone;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

@Setter
@Getter
@ToString
public class LoanCreationApplication2RequestDto {
    @JsonProperty("Tenure")
    private int tenure;
    @JsonProperty("Moratorium")
    private int moratorium;
    @JsonProperty("LoanProductCode")
    private String loanProductCode;
    @JsonProperty("TransactionTrackingRef")
    private String transactionTrackingRef;
    @JsonProperty("CollateralDetails")
    private String collateralDetails;
    @JsonProperty("CollateralType")
    private String collateralType;
    /**
     * Computation mode is sent as a bare number, and no mapping to named modes is defined here.
     */
    @JsonProperty("ComputationMode")
    private long computationMode;
    @JsonProperty("CustomerID")
    private String customerID;
    @JsonProperty("LinkedAccountNumber")
    private String linkedAccountNumber;
    @JsonProperty("InterestAccrualCommencementDate")
    private String interestAccrualCommencementDate;
    /**
     * Amount and rate use BigDecimal so that decimal values stay exact through serialization.
     */
    @JsonProperty("Amount")
    private BigDecimal amount;
    @JsonProperty("InterestRate")
    private BigDecimal interestRate;
    @JsonProperty("PrincipalPaymentFrequency")
    private int principalPaymentFrequency;
    @JsonProperty("InterestPaymentFrequency")
    private int interestPaymentFrequency;
    /**
     * This field alone keeps a capitalized name, and its JsonProperty pins the JSON key whatever
     * the generated accessor names are; its elements are untyped.
     */
    @JsonProperty("LoanFeeIDs")
    private List<Object> LoanFeeIDs;
}
