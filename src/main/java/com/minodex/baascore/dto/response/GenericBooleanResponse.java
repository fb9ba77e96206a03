/*
 * Returns a single yes-or-no result wrapped in Data, alongside the common BaseResponse fields.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@AllArgsConstructor
@ToString
@NoArgsConstructor
public class GenericBooleanResponse extends BaseResponse {

    private Data data;

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        /**
         * A primitive, so it reads false when never set, and Lombok names its getter
         * isResponseData.
         */
        private boolean responseData;
    }
}
