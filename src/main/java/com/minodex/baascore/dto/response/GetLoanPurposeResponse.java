/*
 * Response body pairing the fields inherited from BaseResponse with a list of loan purpose
 * entries, each with an id, purpose text, description, creator and creation date.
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

@Getter @Setter @AllArgsConstructor @NoArgsConstructor @Builder @ToString
public class GetLoanPurposeResponse extends BaseResponse{
    private List<Data> data;
    @Getter @Setter @AllArgsConstructor @NoArgsConstructor @Builder @ToString
    public static class Data {
        private Long id;
        private String purpose;
        private String description;
        private String createdBy;
        /**
         * The creation date is held as plain text and is not parsed into a date type.
         */
        private String createdDate;
    }
}
