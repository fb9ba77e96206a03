/*
 * Data holder for a four-field reply (code, success flag, message, reference); Lombok supplies its
 * getters, setters, builder and no-argument and all-argument constructors.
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

public class DebitCustomerResponseDto {
    /**
     * The all-argument constructor takes these fields in this declared order.
     */
    private String ResponseCode;
    private boolean IsSuccessful;
    private String ResponseMessage;
    private String Reference;
}
