/*
 * Reports which AccountType values are available, as a list inside Data, alongside the
 * BaseResponse fields.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import com.minodex.baascore.enums.AccountType;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class GetAvailableAccountsTypeResponse extends BaseResponse {

    private Data data;

    @Builder
    @Getter
    @Setter
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        List<AccountType> accountTypes;
    }
}
