/*
 * Carries the result of creating a loan home-ownership record, pairing the shared BaseResponse
 * fields with the created record in a nested Data object.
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
public class CreateLoanHomeOwnerResponse extends BaseResponse {
    private Data data;

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        /**
         * Numeric here, while the purpose and tenure responses in this package carry their id as
         * text.
         */
        private Long id;
        private String ownershipType;
        private String description;
        private String createdBy;
        private String createdDate;
    }
}
