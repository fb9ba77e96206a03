/*
 * Holds a name enquiry answer, including the account name, BVN, KYC, session and routing fields,
 * as a Lombok-built bean.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class NameEnquiryResponseDto {
    @JsonProperty("Name")
    private String Name;
    @JsonProperty("BVN")
    private String BVN;
    @JsonProperty("KYC")
    private String KYC;
    /**
     * This is a primitive boolean, so an absent flag reads false.
     */
    @JsonProperty("IsSuccessful")
    private boolean IsSuccessful;
    @JsonProperty("SessionID")
    private String SessionID;
    @JsonProperty("ResponseMessage")
    private String ResponseMessage;

    @JsonProperty("DefaultGateWay")
    private String DefaultGateWay;

    @JsonProperty("InstitutionCode")
    private String InstitutionCode;

}
