/*
 * Holds the outcome of a transfer to another bank, with BaseResponse as the shared envelope and
 * the nested Data holding status text, codes and the reference.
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
public class InterBankTransferResponse extends BaseResponse {

    /**
     * The builder and all-args constructor cover only this field, not inherited BaseResponse
     * fields, and toString omits those too.
     */
    private Data data;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public static class Data {

        private boolean isSuccessful;

        private String status;

        private String transaction;

        private String statusDescription;

        private String uniqueIdentifier;

        private String responseMessage;

        private String responseCode;

        private String reference;

        private String requestStatus;

        private String responseDescription;

        private String responseStatus;
    }
}
