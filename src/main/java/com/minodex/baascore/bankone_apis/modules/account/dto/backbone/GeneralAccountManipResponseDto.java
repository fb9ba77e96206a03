/*
 * Data holder for a three-field reply of status and description text, with Lombok-generated
 * getters, setters, builder and both constructors.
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
public class GeneralAccountManipResponseDto {
    /**
     * Both status fields are Strings, not booleans; the all-argument constructor takes fields in
     * declared order.
     */
    private String RequestStatus;
    private String ResponseDescription;
    private String ResponseStatus;
}
