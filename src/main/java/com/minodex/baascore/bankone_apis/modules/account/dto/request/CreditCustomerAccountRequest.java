/*
 * Holds a credit to a customer account as a Lombok data object with a builder, and @JsonProperty
 * keeps each JSON key spelled exactly like its capitalised field.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CreditCustomerAccountRequest {

    @JsonProperty("RetrievalReference")
    private String RetrievalReference;

    @JsonProperty("AccountNumber")
    private String AccountNumber;

    @JsonProperty("NibssCode")
    private String NibssCode;

    /**
     * Amount and Fee stay strings, so whoever fills them sets the number format.
     */
    @JsonProperty("Amount")
    private String Amount;

    @JsonProperty("Fee")
    private String Fee;

    @JsonProperty("Token")
    private String Token;

    @JsonProperty("GLCode")
    private String GLCode;
}
