/*
 * Chooses the bills-payment implementation by loading the provider record whose status is ACTIVE
 * and matching its name case-insensitively against known provider names. Only the SHAGO name
 * yields a provider instance held by this factory.
 */
package com.minodex.baascore.bills.bills_payment_providers;

import com.minodex.baascore.bills.entity.BillsProvider;
import com.minodex.baascore.bills.enums.ProviderStatus;
import com.minodex.baascore.bills.repository.BillerProviderRepository;
import com.minodex.baascore.exception.NotFoundException;

import org.springframework.stereotype.Component;

@Component
public class BillsProviderFactory {

    private final BillerProviderRepository billerProviderRepository;
    private final ShagoBillsProvider shagoBillsProvider;

    public BillsProviderFactory(
            BillerProviderRepository billerProviderRepository,
            ShagoBillsProvider shagoBillsProvider
    ) {
        this.billerProviderRepository = billerProviderRepository;
        this.shagoBillsProvider = shagoBillsProvider;
    }

    public IBillsPaymentProvider getActiveBillsPaymentProvider() {
        // When the repository finds no ACTIVE record, this throws NotFoundException("No active
        // provider found") before any name matching happens.
        BillsProvider activeProvider = billerProviderRepository.findByStatus(ProviderStatus.ACTIVE)
                .orElseThrow(() -> new NotFoundException("No active provider found"));
        // Matching ignores case, so a stored name of "shago" or "Shago" both select the Shago
        // provider.
        if(activeProvider.getProviderName().equalsIgnoreCase("SHAGO")) {
            return this.shagoBillsProvider;
        } else if (
                activeProvider.getProviderName().equalsIgnoreCase("QUICK_TELLER")
        ) {
            return null;
        } else if (
                activeProvider.getProviderName().equalsIgnoreCase("ETRANZACT")
        ) {
            return null;
        }   else {
            // Any name other than the three listed, for example "OTHER", ends here with
            // NotFoundException("Provider not found").
            throw  new NotFoundException("Provider not found");
        }
    }
}
