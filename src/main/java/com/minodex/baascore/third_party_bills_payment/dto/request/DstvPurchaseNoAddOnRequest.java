/*
 * DStv subscription purchase request without an add-on, holding card, customer, package, product
 * code and period as strings.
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
public class DstvPurchaseNoAddOnRequest {

    private  String serviceCode;
    private String smartCardNo;
    private String  customerName;
    private String  type;
    private String  amount;
    private String  packagename;
    private String  productsCode;
    private String  period;
    private String  hasAddon="0";
    private String  request_id;

}
