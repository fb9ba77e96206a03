/*
 * Models TV subscription packages grouped by provider. Status and message sit beside a product
 * object. The product object's three lists each hold name, code, duration and price entries for
 * one provider's packages.
 */
package com.minodex.baascore.third_party_bills_payment.dto.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.List;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class GetTvPackagesResponse {
    private String status;
    private String message;
    private TvPackagesProduct product;

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    private static class TvPackagesProduct {
        /**
         * The upper-case JSON keys map onto these lists through the JsonProperty names, and a
         * provider absent from the payload leaves its list null.
         */
        @JsonProperty("STARTIMES")
        private List<ProductDesc> starTimes;
        @JsonProperty("GOTV")
        private List<ProductDesc> gotv;
        @JsonProperty("DSTV")
        private List<ProductDesc> dstv;
    }

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    private static class ProductDesc {
        private String name;
        private String code;
        private String duration;
        /**
         * Price and duration stay as text, so any arithmetic needs explicit parsing.
         */
        private String price;
    }
}
