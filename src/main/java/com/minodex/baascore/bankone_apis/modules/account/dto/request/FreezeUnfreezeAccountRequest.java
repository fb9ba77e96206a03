/*
 * Carries the account number, authentication code, reference and reason for freezing or unfreezing
 * an account, with JSON keys fixed to these capitalised names; unlike the other requests it has no
 * token field.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class FreezeUnfreezeAccountRequest {

    @JsonProperty("AccountNo")
    private String AccountNo;

    @JsonProperty("AuthenticationCode")
    private String AuthenticationCode;

    @JsonProperty("ReferenceID")
    private String ReferenceID;

    @JsonProperty("Reason")
    private String Reason;
    //The Reason for Blocking/Unblocking Account
}
