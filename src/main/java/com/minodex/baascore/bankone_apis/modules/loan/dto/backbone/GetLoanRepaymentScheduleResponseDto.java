/*
 * Holds one loan repayment schedule entry, with getters, setters and toString from Lombok.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.backbone;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
public class GetLoanRepaymentScheduleResponseDto {

    private Long Id;
    private String AccountNumber;
    private String PaymentDueDate;
    /**
     * Amounts are strings here, so callers must parse them before any arithmetic.
     */
    private String Principal;
    private String Interest;
    private String Fee;
    private boolean IsPrincipalApplied;
    private boolean IsInterestApplied;
    private boolean IsFeeApplied;
    private String Total;
}
