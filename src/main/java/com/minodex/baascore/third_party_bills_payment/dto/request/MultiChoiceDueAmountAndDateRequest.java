package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class MultiChoiceDueAmountAndDateRequest {
	/**
	 * Defaults hold after the no-args constructor and the builder; the all-args constructor
	 * replaces them.
	 */
	@Builder.Default
	private String serviceCode = "MULTICHOICE";
	private String type;
	@Builder.Default
	private String action = "GET_DUE_DATE_AMOUNT";
	private String smartCardNo;
}
