/*
 * Holds the account number, bank code and token for a name enquiry, written under capitalised JSON
 * keys and buildable through Lombok's builder.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@NoArgsConstructor
@ToString
public class NameEnquiryRequest {

    @JsonProperty("AccountNumber")
    private String AccountNumber;

    @JsonProperty("BankCode")
    private String BankCode;

    @JsonProperty("Token")
    private String Token;

    /**
     * The builder calls this constructor with values in field order, so the parameters must stay
     * in the fields' order.
     */
    public NameEnquiryRequest(String AccountNumber, String BankCode, String Token){
        this.AccountNumber = AccountNumber;
        this.BankCode = BankCode;
        this.Token = Token;
    }
}
