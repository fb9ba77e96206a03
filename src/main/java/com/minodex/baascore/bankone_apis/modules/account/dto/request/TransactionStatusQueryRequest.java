/*
 * Carries the JSON body for a transaction status query, identifying one transaction by its
 * retrieval reference, date, type and amount, with a token alongside.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TransactionStatusQueryRequest {

    @NotNull
    @JsonProperty("RetrievalReference")
    private String RetrievalReference;
    @NotNull
    @JsonProperty("TransactionDate")
    private String TransactionDate;
    @NotNull
    @JsonProperty("TransactionType")
    private String TransactionType;
    @NotNull
    @JsonProperty("Amount")
    private String Amount;
    @NotNull
    @JsonProperty("Token")
    private String Token;
}
