/*
 * Response for crediting a customer account: BaseResponse fields plus a nested data section with a
 * response code, success flag, message and reference.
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
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CreditCustomerAccountResponse extends BaseResponse {
    private Data data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @Getter
    @Setter
    @ToString
    public static class Data {
        private String responseCode;
        /**
         * Since the boolean name starts with "is", Lombok names the getter isSuccessful() and the
         * setter setSuccessful(), not isIsSuccessful() or setIsSuccessful().
         */
        private boolean isSuccessful;
        private String responseMessage ;
        private String reference ;
    }
}
