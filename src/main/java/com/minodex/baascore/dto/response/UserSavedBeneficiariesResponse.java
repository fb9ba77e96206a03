/*
 * Response DTO wrapping a user's saved beneficiaries in a nested data object on top of
 * BaseResponse, with Lombok-generated accessors and builder.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString
@AllArgsConstructor
@Builder
public class UserSavedBeneficiariesResponse extends BaseResponse {
    private Data data;

    public UserSavedBeneficiariesResponse() {
    }

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        /**
         * Null when Data is created through the no-args constructor, so callers should not assume
         * an empty list.
         */
        private List<BeneficiaryResponseDto> userBeneficiaries;
    }
}
