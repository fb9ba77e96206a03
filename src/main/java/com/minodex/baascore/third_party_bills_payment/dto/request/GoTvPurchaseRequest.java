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
	 * These defaults apply with the no-args constructor; the all-args constructor overwrites every
	 * field.
	 */
	private String serviceCode = "GDB";
	private String request_id;
	private String amount;
	private String type = "GOTV";
	private String smartCardNo;
	private String customerName;
	private String hasAddon = "0";
	private String packagename;
	private String productsCode;
	private String period = "1";

}
