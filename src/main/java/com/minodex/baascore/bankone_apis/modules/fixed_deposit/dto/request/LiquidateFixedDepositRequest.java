/*
 * Carries the account number, narration, amount and liquidation type for liquidating a fixed
 * deposit, with each JSON key fixed by @JsonProperty.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LiquidateFixedDepositRequest {
    @JsonProperty("AccountNumber")
    private String AccountNumber;
    @JsonProperty("Narration")
    private String Narration;
    @JsonProperty("Amount")
    private double Amount;
    /**
     * Any int is accepted, because this class places no limits on the code's values.
     */
    @JsonProperty("LiquidationType")
    private int LiquidationType;
}
