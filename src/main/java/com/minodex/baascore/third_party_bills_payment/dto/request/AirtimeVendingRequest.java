/*
 * Body of an airtime vend sent to the bills vendor; vend_type and request_id go out under those
 * exact JSON keys.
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
public class AirtimeVendingRequest {
    private String serviceCode;
    private String phone;
    private String amount;
    private String vend_type;
    private String network;
    private String request_id;
}
