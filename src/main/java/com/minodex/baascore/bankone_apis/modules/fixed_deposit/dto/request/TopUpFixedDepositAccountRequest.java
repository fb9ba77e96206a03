/*
 * Carries the source and fixed deposit account numbers, narration, amount and instrument number
 * for a top-up. Unlike the other two requests, its fields have no @JsonProperty.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TopUpFixedDepositAccountRequest {
    private String SourceAccountNumber;
    private String FixedDepositAccountNumber;
    private String Narration;
    private double Amount;
    private String InstrumentNo;
}
