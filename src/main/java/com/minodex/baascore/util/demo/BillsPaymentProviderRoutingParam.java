/*
 * Carries the provider type string that BillsPaymentProviderFactory matches, ignoring case, to
 * choose a provider; Lombok adds the builder, constructors, accessors and toString.
 */
package com.minodex.baascore.util.demo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class BillsPaymentProviderRoutingParam {
    private String billsPaymentProviderType;
}
