/*
 * Carries a single provider status value, with Lombok-generated getters, setters, builder,
 * toString and constructors.
 */
package com.minodex.baascore.bills.bills_payment_providers;

import com.minodex.baascore.bills.enums.ProviderStatus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BillsPaymentProviderRouting {
    private ProviderStatus providerStatus;
}
