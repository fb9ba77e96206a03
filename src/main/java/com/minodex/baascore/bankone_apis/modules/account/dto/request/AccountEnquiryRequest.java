/*
 * Request body for an account enquiry, pairing an account number with an authentication code, each
 * annotated so Jackson uses the exact capitalized JSON key.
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
public class AccountEnquiryRequest {

    @JsonProperty("AccountNo")
    private String AccountNo;

    @JsonProperty("AuthenticationCode")
    private String AuthenticationCode;

}
