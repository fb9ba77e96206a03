/*
 * Response model for a loan listing, where each entry reuses every field of
 * GetLoanDetailResponse.Data through an empty subclass.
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
 * This API enable you to retrieve all loans.
 */

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GetLoansResponse extends BaseResponse {

    private List<Data>data;
    /**
     * The generated toString covers only fields declared in this class, so inherited loan values
     * do not appear in it.
     */
    @ToString
    public static class Data extends GetLoanDetailResponse.Data{}
}
