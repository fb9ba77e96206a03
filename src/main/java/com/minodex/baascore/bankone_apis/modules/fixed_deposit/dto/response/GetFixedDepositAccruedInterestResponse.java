/*
 * Declares no fields or methods, so it is an empty response type.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response;

public class GetFixedDepositAccruedInterestResponse {

}
