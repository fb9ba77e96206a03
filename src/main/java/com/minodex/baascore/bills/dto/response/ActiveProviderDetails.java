/*
 * Response carrying one provider record in data beside whatever BaseResponse holds; Lombok
 * generates accessors, constructors and a builder, and that builder sets only data, not inherited
 * fields.
 */
package com.minodex.baascore.bills.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import com.minodex.baascore.bills.enums.ProviderStatus;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

@FieldDefaults(level = PRIVATE)
@Getter
@Setter
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class ActiveProviderDetails extends BaseResponse {
    /**
     * A single record, not a list; it stays null until a setter, the builder or the all-args
     * constructor supplies it.
     */
    private Data data;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class Data {
        private Long id;
        private String providerName;
        private String providerCode;
        private String routingParam;
        /**
         * Typed as the ProviderStatus enum, so only that enum's constants can be held here.
         */
        private ProviderStatus status;
        private String providerLogo;
        private String providerDescription;
        private String providerWebsite;
        private String providerEmail;
        private String providerPhone;
        private String providerAddress;
        private String providerCity;
        private String providerState;
        private String providerCountry;
    }
}
