/*
 * The vendor's answer to a GOtv purchase. Its package value lands in packageType, while
 * GenericCableTvResponse names that field productPackage.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GoTvPurchaseResponse {
    private String message;
    private String status;
    private String transId;
    private String date;
    /**
     * Primitive, so it reads 0.0 when absent.
     */
    private double amount;
    private String type;
    /**
     * "package" is a Java keyword; the vendor's key "package" lands here.
     */
    @JsonProperty("package")
    private String packageType;
}
