/*
 * Response model for the list of loan tenures: BaseResponse carries the shared status fields and
 * data holds the entries, with Lombok generating accessors, builders and constructors.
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

/**
 * This API enables you to retrieve all available loan tenures among other details.
 */


@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GetLoanTenureResponse extends BaseResponse {

    private List<Data> data;


    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    @ToString
    public static class Data {
        private Long id;
        /**
         * Tenure is a primitive int, so an entry lacking it reads as 0, not null.
         */
        private int tenure;
        private String description;
        private String createdBy;
        private String createdDate;

    }

}
