/*
 * Response body pairing the fields inherited from BaseResponse with a list of home-ownership type
 * entries; Lombok generates accessors, constructors, a builder and toString.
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
 * The generated builder and toString cover only the data list, not the fields inherited from
 * BaseResponse.
 */
@Getter @Setter @AllArgsConstructor @NoArgsConstructor @Builder @ToString
public class GetLoanHomeOwnerResponse extends BaseResponse{
    private List<Data> data;
    @Getter @Setter @AllArgsConstructor @NoArgsConstructor @Builder @ToString
    public static class Data {
        private Long id;
        private String ownershipType;
        private String description;
        private String createdBy;
        private String createdDate;
    }
}
