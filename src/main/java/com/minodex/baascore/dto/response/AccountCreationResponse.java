/*
 * Account-creation reply that adds the new account's number, customer ID, customer name and
 * creation time to the shared base response fields, nested under a data object.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AccountCreationResponse extends BaseResponse
{
    private Data data;
    @Setter
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Data
    {
        /**
         * The no-args constructor fills dateCreated with the current local time as ISO-8601 text;
         * the all-args constructor and the builder take whatever value they are given instead.
         */
        private String accountNumber , customerID, customerName, dateCreated = LocalDateTime.now().toString() ;
    }
}
