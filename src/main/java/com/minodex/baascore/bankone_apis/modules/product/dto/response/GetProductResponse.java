/*
 * Wraps a list of products in a BaseResponse subtype. The getter and setter for data are
 * hand-written because the class has no @Getter or @Setter. The nested Data class holds camelCase
 * copies of each GetProductResponseDto field, filled by the product service.
 */
package com.minodex.baascore.bankone_apis.modules.product.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The no-arg constructor leaves data null until setData is called.
 */
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class GetProductResponse extends BaseResponse {
    private List<Data> data;

    public List<Data> getData() {
        return this.data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Data {
        private Long id;
        private String productCode;
        private String productName;
        private String productDiscriminator;
        private double interestRate;
        private int tenure;
    }

}
