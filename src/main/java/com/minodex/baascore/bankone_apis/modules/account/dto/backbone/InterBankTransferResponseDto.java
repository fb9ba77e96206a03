/*
 * Holds the result of an inter-bank transfer call as a mutable bean. Lombok generates the
 * accessors, the builder, both constructors and toString, so it can be filled by setters or built
 * in one step.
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
public class InterBankTransferResponseDto {
    /**
     * This is a primitive boolean, so it reads false when it was never set rather than null.
     */
    private boolean IsSuccessful;
    private String Status;
    private String Transaction;
    private String StatusDescription;
    private String UniqueIdentifier;
    private String ResponseMessage;
    private String ResponseCode;
    private String Reference;
    private String RequestStatus;
    private String ResponseDescription;
    private String ResponseStatus;
}
