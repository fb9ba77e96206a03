/*
 * Response holding a list of subcategory records; unlike its sibling responses it does not extend
 * BaseResponse, so it carries only data.
 */
package com.minodex.baascore.bills.dto.response;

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
public class BillSubCategoryResponse {
    /**
     * The no-argument constructor gives an empty list, while the builder leaves data null unless
     * it is set.
     */
    private List<Data> data=new ArrayList<>();

    @Getter
    @Setter
    @NoArgsConstructor
    @Builder
    @AllArgsConstructor
    public static class Data {
        private Long id;
        private String subCategoryName;
        private Long categoryId;
        private String providerCode;
        /**
         * These primitive flags read false when never set.
         */
        private boolean hasPackage;
        private boolean hasPackageLookup;
        private boolean requiresValidation;
    }
}
