/*
 * Carries the fields needed to open a fixed deposit account. Lombok supplies the builder,
 * constructors and accessors, and each @JsonProperty fixes the capitalised JSON key that Jackson
 * reads and writes.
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
public class CreateFixedDepositAccountRequest {
    @JsonProperty("IsDiscountDeposit")
    private boolean IsDiscountDeposit;
    @JsonProperty("ProductCode")
    private String ProductCode;
    @JsonProperty("BranchID")
    private int BranchID;
    @JsonProperty("LiquidationAccount")
    private String LiquidationAccount;
    /**
     * Amount is a String here, while the liquidation and top-up requests hold it as a double.
     */
    @JsonProperty("Amount")
    private String Amount;
    @JsonProperty("Tenure")
    private int Tenure;
    @JsonProperty("CustomerID")
    private String CustomerID;

}
