/*
 * Carries one bank's details along with request status fields; Lombok generates accessors, both
 * constructors and a builder.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Bank
{
    /**
     * Lombok derives accessors from these capitalised names, such as getCode() and getID().
     */
    private String Code;
    private String Gateway;
    private String ID;
    private String Name;
    private boolean Status;
    private String StatusDetails;
    private boolean RequestStatus;
    private String ResponseDescription;
    private String ResponseStatus;
}
