/*
 * Holds the result of an account-name lookup: the holder's name, bvn and kyc values, a session ID
 * and institution details inside Data, beneath the BaseResponse envelope.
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
public class NameEnquiryResponse extends BaseResponse {

    private Data data;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    @Setter
    public static class Data {

        private String name;

        private String bvn;

        private String kyc;

        /**
         * Primitive, so a Data built without it reports false rather than null.
         */
        private boolean isSuccessful;

        private String sessionID;

        private String responseMessage;

        private String defaultGateWay;

        private String institutionCode;
    }
}
