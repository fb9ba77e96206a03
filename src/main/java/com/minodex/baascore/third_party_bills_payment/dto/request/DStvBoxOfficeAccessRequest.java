/*
 * Body of a DStv box office access request to the bills vendor, naming the service, type and smart
 * card.
 */
package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DStvBoxOfficeAccessRequest {
    private String serviceCode;
    private String type;
    private String smartCardNo;
}
