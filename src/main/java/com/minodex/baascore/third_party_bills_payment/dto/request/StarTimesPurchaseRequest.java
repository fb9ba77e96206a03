/*
 * Holds the fields of a StarTimes purchase request, with Lombok generating accessors, constructors
 * and a builder.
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
public class StarTimesPurchaseRequest {
    /**
     * The no-argument constructor keeps these field initializer defaults for service code and
     * type.
     */
    private String serviceCode = "GDB";
    private String smartCardNo;
    private String type = "STARTIMES";
    private String customerName;
    private String packagename;
    private double amount;
    private String request_id;
}
