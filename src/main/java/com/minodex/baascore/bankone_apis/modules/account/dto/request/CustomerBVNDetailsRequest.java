/*
 * Carries a BVN and token for a customer details lookup, with getters, setters, both constructors
 * and JSON keys fixed to the capitalised names.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class CustomerBVNDetailsRequest
{
    @JsonProperty("BVN")
    private String BVN;
    @JsonProperty("Token")
    private String Token;
}
