/*
 * Carries KYC document records alongside the inherited BaseResponse fields, where each Data entry
 * pairs a stored file's id, extension and storage location with its DocumentType.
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
public class GetKYCDetailsResponse extends BaseResponse {
    private List<Data> data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Setter
    @Getter
    @Builder
    public static class Data{
        /**
         * A boxed Long, so an entry built without an id holds null rather than zero.
         */
        private Long id;
        private String fileExtension;
        private DocumentType documentType;
        private String s3ObjectUrl;
        private String key;
    }
}
