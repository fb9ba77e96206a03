package com.minodex.baascore.bankone_apis.modules.loan.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A loan application as saved locally (mapped from Loan), and the result of booking it in the
 * core banking system (loanAccount, transactionTrackingRef).
 */
@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoanCreationApplication2Response extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    @ToString
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Data {
        private String reference;
        private String loanProductCode;
        private Double loanAmount;
        private Integer tenure;
        private String approvalStatus;
        private boolean editable;
        private boolean requireSpecialApproval;
        private String loanAccount;
        private String transactionTrackingRef;
    }
}
