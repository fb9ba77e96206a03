/*
 * Reply to a BVN validation check that wraps the base response fields and a single verification
 * flag in a nested data object.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class BvnValidationStatusResponse extends BaseResponse {
    private Data data ;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @ToString
    public static class Data {
        /**
         * Being a primitive, this reads false whenever it is not set, so a missing value looks the
         * same as a failed verification.
         */
        private boolean bvnVerificationStatus ;
    }
}
