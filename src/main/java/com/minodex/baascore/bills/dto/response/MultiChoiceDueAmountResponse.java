/*
 * Holds a due-amount result: the inherited BaseResponse fields plus one Data object with amount,
 * card number, status, type and due date, all kept as strings.
 */
package com.minodex.baascore.bills.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The builder and all-args constructor set only data.
 */
@AllArgsConstructor
@Getter @Setter
@Builder
@NoArgsConstructor
public class MultiChoiceDueAmountResponse extends BaseResponse {
    private MultiChoiceDueAmountResponse.Data data;
    @Getter
    @Setter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String amount;
        private String smartCardNo;
        private String message;
        private String status;
        private String type;
        private String dueDate;
    }
}
