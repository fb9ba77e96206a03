/*
 * Carries the loan reference for a repayment schedule lookup, with Lombok-generated accessors,
 * constructors, builder and toString.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class GetLoanRepaymentScheduleRequest {

    private String loanReference;
}
