/*
 * Describes one saved beneficiary, carrying its ID, account holder name, account number and bank
 * details, with Lombok-generated accessors, equality and builder.
 */
package com.minodex.baascore.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeneficiaryResponseDto {
    private Long beneficiaryId;
    private String nameOnAccount;
    private String accountNumber;
    private String bankName;
    private String bankCode;
}
