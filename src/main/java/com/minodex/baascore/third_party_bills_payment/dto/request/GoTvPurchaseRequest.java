package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class GoTvPurchaseRequest {
	/**
	 * These defaults apply with the no-args constructor and the builder; the all-args constructor
	 * overwrites every field.
	 */
	@Builder.Default
	private String serviceCode = "GDB";
	private String request_id;
	private String amount;
	@Builder.Default
	private String type = "GOTV";
	private String smartCardNo;
	private String customerName;
	@Builder.Default
	private String hasAddon = "0";
	private String packagename;
	private String productsCode;
	@Builder.Default
	private String period = "1";

}
