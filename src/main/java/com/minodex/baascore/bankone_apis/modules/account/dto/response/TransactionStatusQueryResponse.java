/*
 * Holds the answer to a transaction status query: a BaseResponse envelope with a Data carrying the
 * status, response code, message and a success flag.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TransactionStatusQueryResponse extends BaseResponse {

    /**
     * Stays null if the builder or no-args constructor leaves it unset.
     */
    private Data data;

    @ToString
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    @Setter
    public static class Data {

        private String responseCode;

        private String status;

        private boolean isSuccessful;

        private String responseMessage;
    }
}
