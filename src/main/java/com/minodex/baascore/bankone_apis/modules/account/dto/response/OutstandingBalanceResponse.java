/*
 * Returns an account's available balance to callers inside Data. getOutStandingBalance fills only
 * availableBalance and keeps the core API's text unchanged, so callers must parse it before doing
 * arithmetic.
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
public class OutstandingBalanceResponse extends BaseResponse {

    private Data data;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public static class Data {

        private String availableBalance;


    }
}
