/*
 * Carries manipulateAccount's result. The three status strings are copied unchanged from BankOne's
 * answer into Data, which sits in the data field beside whatever BaseResponse contributes.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The answer of the freeze, lien and PND calls and of their status checks.
 */
@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GeneralAccountManipResponse extends BaseResponse {

    private Data data;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public static class Data {

        /**
         * All three fields keep BankOne's text, and none of them is parsed here.
         */
        private String requestStatus;

        private String responseDescription;

        private String responseStatus;
    }
}
