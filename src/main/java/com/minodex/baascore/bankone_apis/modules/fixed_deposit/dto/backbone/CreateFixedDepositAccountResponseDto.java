/*
 * Holds the result of creating a fixed deposit account: a success flag, a message and a tracking
 * reference, with Lombok builder, accessors and constructors.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class CreateFixedDepositAccountResponseDto {
    private boolean IsSuccessful;
    private String Message;
    private String TransactionTrackingRef;
}
