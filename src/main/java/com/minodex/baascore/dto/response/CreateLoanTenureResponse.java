/*
 * Returns a newly created loan tenure as a nested Data record alongside the common BaseResponse
 * fields.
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
public class CreateLoanTenureResponse extends BaseResponse {
    private Data data;

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String id;
        private String tenure;
        private String description;
        private String createdBy;
        private String createdDate;
    }
}
