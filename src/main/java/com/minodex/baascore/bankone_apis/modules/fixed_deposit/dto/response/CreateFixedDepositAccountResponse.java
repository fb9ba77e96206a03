/*
 * Carries the reply to a fixed deposit account creation: the inherited BaseResponse fields plus a
 * nested Data object with the outcome.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's builder and all-args constructor cover only data; fields inherited from BaseResponse
 * are not set through them.
 */
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CreateFixedDepositAccountResponse extends BaseResponse {
    private Data data;


    @AllArgsConstructor
    @Builder
    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    public static class Data {
        /**
         * For this boolean field Lombok generates isSuccessful() and setSuccessful().
         */
        private boolean isSuccessful;
        private String message;
        private String transactionTrackingRef;
    }
}
