/*
 * Carries a list of document types alongside the inherited BaseResponse fields, with each entry
 * wrapping one DocumentType value.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import com.minodex.baascore.enums.DocumentType;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@Builder
public class GetDocumentTypesResponse extends BaseResponse {
    private List<Data> data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Setter
    @Getter
    @Builder
    public static class Data {
        /**
         * The value is a single enum, so callers read the document type itself rather than a code
         * or label string.
         */
        private DocumentType documentType;
    }
}
