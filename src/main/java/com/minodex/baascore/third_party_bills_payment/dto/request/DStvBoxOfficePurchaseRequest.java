/*
 * Request body for a DStv Box Office purchase. The no-args constructor keeps the preset service
 * code, type and package name, while the all-args constructor overwrites every field.
 */
package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DStvBoxOfficePurchaseRequest {
    private  String serviceCode="GDB";
    private String request_id;
    private String  amount;
    private String type="DSTV";
    private String smartCardNo;
    private String  customerName;
    private String  packagename="BoxOffice";
    private boolean  boxOffice;
}
