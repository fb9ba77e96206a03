/*
 * Response whose data wraps a message, a status string and a list of ProductItems, each giving an
 * amount tied to a billerCode and billerName.
 */
package com.minodex.baascore.bills.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import java.util.List;

import static lombok.AccessLevel.PRIVATE;

@FieldDefaults(level = PRIVATE)
@Getter
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class BillPackageResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Data {
        private String message;
        /**
         * A plain String, unlike the enum status in ActiveProviderDetails, so any text is
         * accepted.
         */
        private String status;
        private List<ProductItems> productItems;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class ProductItems {
        /**
         * Boxed Double, so a missing amount is null rather than zero, and unboxing it unchecked
         * throws NullPointerException.
         */
        private Double amount;
        private String billerCode;
        private String billerName;
        private String validity;
        private String allowance;
    }
}
