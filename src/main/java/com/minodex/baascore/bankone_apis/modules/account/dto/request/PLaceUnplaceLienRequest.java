/*
 * Carries the JSON body for placing or removing a lien on an account, with PascalCase property
 * names fixed by each field's @JsonProperty.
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
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PLaceUnplaceLienRequest {
    @JsonProperty("AccountNo")
    private String AccountNo;
    @JsonProperty("AuthenticationCode")
    private String AuthenticationCode;
    @JsonProperty("ReferenceID")
    private String ReferenceID;
    /**
     * Amount is kept as a string and sent exactly as set, so no numeric formatting or range check
     * happens here.
     */
    @JsonProperty("Amount")
    private String Amount;
    @JsonProperty("Reason")
    private String Reason;


}
