/*
 * Data vending request whose values are all strings, built through Lombok's builder or either
 * constructor.
 */
package com.minodex.baascore.third_party_bills_payment.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DataVendingRequest {
    private  String serviceCode;
    private String  phone;
    private String  amount;
    private String  bundle;
    private String  network;
    /**
     * Jackson reads and writes this under the JSON key "package", which is a reserved word in Java
     * and cannot be a field name.
     */
    @JsonProperty("package")
    private String packageType;
    private String  request_id;
}
