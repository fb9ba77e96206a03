/*
 * Response wrapper that adds a nested data section to the shared BaseResponse fields; Lombok
 * generates the accessors, constructors and builder for both classes.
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
public class CommercialBanksDetailsResponse extends BaseResponse {
    private Data data;
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @Getter
    @Setter
    @ToString
    public static class Data {
        /**
         * Typed as Object, so any bank list shape can be stored; callers must cast or inspect it
         * before use.
         */
        private Object banks;
    }
}
