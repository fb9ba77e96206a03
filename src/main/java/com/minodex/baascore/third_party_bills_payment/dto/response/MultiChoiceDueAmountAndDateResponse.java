/*
 * The vendor's due amount and date for one MultiChoice smart card; both stay strings as received.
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
public class MultiChoiceDueAmountAndDateResponse {
    private String message;
    private String status;
    private String type;
    private String smartCardNo;
    private String amount;
    private String dueDate;
}
