/*
 * Holds the outcome of an electricity purchase in one flat object: tokens, units, arrears and
 * bonus details, customer name and address, disco, and the transaction's status, id and date.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseElectricityResponse {

    private String token;
    private String configureToken;
    private String resetToken;
    private String unit;
    /**
     * taxAmount and amount are boxed Double, so they stay null when absent, while the other
     * amount-like fields stay unparsed text.
     */
    private Double taxAmount;
    private String tokenAmount;
    private String bonusUnit;
    private String bonusToken;
    private String debtPayment;
    private String minimumAmount;
    private String arrear;
    private String arrearsApplied;
    private Double amount;
    private String message;
    private String status;
    private String customerName;
    private String customerAddress;
    private String date;
    private String transId;
    private String disco;
}
