/*
 * Holds the inputs for creating a fixed deposit, with accessors, constructors and a builder
 * generated by Lombok.
 */
package com.minodex.baascore.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class FixedDepositCreationRequest {

    private String liquidationAccount;
    private String amount;               // Deposit amount
    /**
     * As a primitive int, tenure is 0 when left unset, while every String field is null.
     */
    private int tenure;
    private String customerID;           // Customer's ID

}
