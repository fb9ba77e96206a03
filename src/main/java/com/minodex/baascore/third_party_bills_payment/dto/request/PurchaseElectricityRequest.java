/*
 * Body of an electricity purchase sent to the bills vendor. The amount travels as a string, and
 * request_id keeps its snake_case JSON key.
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
public class PurchaseElectricityRequest {
    private String serviceCode;
    private String disco;
    private String meterNo;
    private String type;
    private String amount;
    private String phonenumber;
    private String name;
    private String address;
    private String request_id;
}
