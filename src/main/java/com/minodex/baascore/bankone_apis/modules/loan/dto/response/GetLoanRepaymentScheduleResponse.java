/*
 * Carries the repayment schedule of one loan as read from the core banking system: the inherited
 * message plus a list of instalment rows. Amounts and the due date stay strings as received.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One entry per instalment of the loan, in the order the core banking system gives them.
 */
@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetLoanRepaymentScheduleResponse extends BaseResponse {
    private List<Data> data;

    @Getter
    @Setter
    @ToString
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Data {
        private Long id;
        private String accountNumber;
        private String paymentDueDate;
        private String principal;
        private String interest;
        private String fee;
        /**
         * The three applied flags are primitives, so a row whose answer omits them reads as false.
         */
        private boolean principalApplied;
        private boolean interestApplied;
        private boolean feeApplied;
        private String total;
    }
}
