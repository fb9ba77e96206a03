/*
 * Carries the single balance field read from the core API's account lookup; BankOneAccountService
 * copies it, still as text, into OutstandingBalanceResponse.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class OutstandingBalanceResponseDto {
    /**
     * The balance comes as formatted text, e.g. "150,000.00".
     */
    private String AvailableBalance;
}
