/*
 * Plain data holder for a four-field reply (code, success flag, message, reference), with Lombok
 * generating its getters, setters, builder and both constructors.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter

public class CreditCustomerAccountResponseDto {
    /**
     * Declared order sets the all-argument constructor's parameter order, so reordering fields
     * changes its callers.
     */
    private String ResponseCode;
    private boolean IsSuccessful;
    private String ResponseMessage;
    private String Reference;
}
