/*
 * Holds an account enquiry result: identifiers, double balances, tier and status strings; Lombok
 * generates accessors, a builder and both constructors.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountEnquiryResponseDto {
	private String Name;
	private String NUBAN;
	private String Number;
	private String ProductCode;
	private String PhoneNumber;
	private String BVN;
	private double AvailableBalance;
	private double LedgerBalance;
	private String Status;
	private String Tier;
	private double MaximumBalance;
	/**
	 * Defaults to false when the builder or no-argument constructor leaves it unset.
	 */
	private boolean IsSuccessful;
	private String PNDStatus;
	private String LienStatus;
	private String FreezeStatus;
}
