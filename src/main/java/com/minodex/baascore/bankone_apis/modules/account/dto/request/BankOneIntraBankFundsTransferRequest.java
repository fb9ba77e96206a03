/*
 * Request body for moving funds between two accounts: amount, fee, source and destination account
 * numbers, a retrieval reference, narration and an authentication key. Every field is a String, so
 * Amount and Fee go out as text exactly as set.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BankOneIntraBankFundsTransferRequest {

    @JsonProperty("Amount")
    private String Amount;

    @JsonProperty("Fee")
    private String Fee;

    @JsonProperty("FromAccountNumber")
    private String FromAccountNumber;

    @JsonProperty("ToAccountNumber")
    private String ToAccountNumber;

    @JsonProperty("RetrievalReference")
    private String RetrievalReference;

    @JsonProperty("Narration")
    private String Narration;

    /**
     * Named AuthenticationKey here, unlike AuthenticationCode in the enquiry request.
     */
    @JsonProperty("AuthenticationKey")
    private String AuthenticationKey;

}
