/*
 * Returns one customer identifier inside a nested Data object, alongside the fields inherited from
 * BaseResponse.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Builder
@AllArgsConstructor
@Getter
@Setter
public class OnboardExistingCustomerResponse extends BaseResponse {

    /**
     * Stays null unless it is passed to a constructor, builder or setter.
     */
    private Data data;

@NoArgsConstructor
@Getter
@Setter
@Builder
@AllArgsConstructor
    @ToString
    public static class Data {
        private String customerId;

    }

}
