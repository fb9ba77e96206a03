/*
 * Response that wraps a list of bill category records in data, beside the fields inherited from
 * BaseResponse.
 */
package com.minodex.baascore.bills.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import java.util.ArrayList;
import java.util.List;

import static lombok.AccessLevel.PRIVATE;

@FieldDefaults(level = PRIVATE)
@Getter
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class BillCategoryResponse extends BaseResponse {
    private List<Data> data=new ArrayList<>();

    @Getter
    @Setter
    @NoArgsConstructor
    @Builder
    @AllArgsConstructor
    public static class Data {
        private Long id;
        private String providerCode;
        private String categoryName;
        private String categoryDescription;
        /**
         * Primitive flags read false when never set, and Lombok names their getters
         * isHasSubCategory and isRequiresValidation.
         */
        private boolean hasSubCategory;
        private boolean requiresValidation;
    }

}
