/*
 * Holds one string that defaults to "MUL" under the no-args constructor; the all-args constructor
 * replaces it with whatever is passed, null included.
 */
package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GetDstvBouquetRequest {
    private String serviceCode = "MUL";
}
