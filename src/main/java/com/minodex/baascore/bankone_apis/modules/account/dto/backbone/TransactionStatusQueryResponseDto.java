/*
 * Holds the answer to a transaction status query: code, status text, success flag and message,
 * with Lombok accessors and builder.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TransactionStatusQueryResponseDto {
    private String ResponseCode;
    private String Status;
    /**
     * This is a primitive boolean, so it defaults to false.
     */
    private boolean IsSuccessful;
    private String ResponseMessage;
}
