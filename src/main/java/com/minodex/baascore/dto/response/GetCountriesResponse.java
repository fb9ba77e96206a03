/*
 * Returns countries as a list of name and code pairs, alongside the common BaseResponse fields.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Builder
@Getter
@Setter
@AllArgsConstructor
@ToString
@NoArgsConstructor
public class GetCountriesResponse extends BaseResponse {
    private List<Data> data =  new ArrayList<>();

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String countryName;
        private String countryCode;
    }
}
