/*
 * Request body for cable TV validation, holding three strings; Lombok supplies the accessors,
 * builder, both constructors, equals/hashCode, and the toString that the service logs.
 */
package com.minodex.baascore.third_party_bills_payment.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CableTvValidationRequest {
    private String serviceCode;
    private String smartCardNo;
    private String type;
}
