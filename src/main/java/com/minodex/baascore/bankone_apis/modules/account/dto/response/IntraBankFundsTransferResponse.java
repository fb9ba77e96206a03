/*
 * Holds the outcome of a same-bank transfer: a BaseResponse envelope plus Data with a success
 * flag, response code, message and reference.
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
public class IntraBankFundsTransferResponse extends BaseResponse {

    private Data data;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public static class Data {

        /**
         * Lombok names the accessors isSuccessful() and setSuccessful(), and as a primitive it
         * reads false until set.
         */
        private boolean isSuccessful;

        private String responseMessage;

        private String responseCode;

        private String reference;

    }
}
