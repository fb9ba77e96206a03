/*
 * Response carrying a list of records, each with an id, discoName and discoLocation, plus any
 * BaseResponse fields.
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
public class GetDiscosResponse extends BaseResponse {
    /**
     * No initializer, so data is null until a setter, the builder or the all-args constructor
     * supplies it.
     */
    private List<Data> data;

    @Getter
    @Setter
    @NoArgsConstructor
    @Builder
    @AllArgsConstructor
    public static class Data{
        private Long id;
        private String discoName;
        private String discoLocation;
    }
}
