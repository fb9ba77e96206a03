/*
 * Returns a list of network names inside a nested Data object, alongside the BaseResponse fields.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Builder
@Getter
@Setter
@AllArgsConstructor
@ToString
@NoArgsConstructor
public class FetchNetworksResponse extends BaseResponse {

    private Data data;

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        /**
         * Package-private, yet the class-level Lombok annotations still give it a public getter
         * and setter.
         */
        List<String> networks;
    }
}
