/*
 * Wraps a newly created loan purpose: BaseResponse supplies the common response fields and Data
 * holds its id, purpose text, description and creator details.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated builder and all-args constructor take only data, so the inherited BaseResponse
 * fields are not parameters of either.
 */
@Builder
@Getter
@Setter
@AllArgsConstructor
@ToString
@NoArgsConstructor
public class CreateLoanPurposeResponse extends BaseResponse {

    private Data data;

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String id;
        private String purpose;
        private String description;
        private String createdBy;
        private String createdDate;
    }
}
