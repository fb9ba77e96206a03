/*
 * The vendor's answer to a meter validation: the customer behind a meter number for the given
 * disco, and the minimum amount, kept as a string.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ElectricityDiscoValidationResponse {
    private String message;
    private String status;
    private String disco;
    private String type;
    private String meterNo;
    private String accountNo;
    private String customerName;
    private String customerAddress;
    private String customerDistrict;
    private String phoneNumber;
    private String minimumAmount;
}
