/*
 * Declares no fields, so its Lombok toString yields only the class name.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.backbone;

import lombok.ToString;

@ToString
public class GetLoanRepaymentScheduleRequestDto {
}
