/*
 * Holds a debit from a customer account: the credit request's fields plus a narration, filled by
 * constructor or builder and written under the exact capitalised JSON keys.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class DebitCustomerRequest {

    @JsonProperty("RetrievalReference")
    private String RetrievalReference;

    @JsonProperty("AccountNumber")
    private String AccountNumber;

    @JsonProperty("NibssCode")
    private String NibssCode;

    /**
     * Amount and Fee are strings, so no numeric checking or formatting happens here.
     */
    @JsonProperty("Amount")
    private String Amount;

    @JsonProperty("Fee")
    private String Fee;

    @JsonProperty("Narration")
    private String Narration;

    @JsonProperty("Token")
    private String Token;

    @JsonProperty("GLCode")
    private String GLCode;
}
