/*
 * Maps a routing param's provider type to one of three injected provider beans. The type is
 * compared ignoring case against SHAGO, QUICK_TELLER and ETRANZACT, in that order, and the first
 * match wins; any other value throws AppException.
 */
package com.minodex.baascore.util.demo;

import com.minodex.baascore.bankone_apis.exception.AppException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BillsPaymentProviderFactory {

    @Autowired private ShagoBillsPaymentProvider shagoBillsPaymentProvider;
    @Autowired private EtranzactBillsPaymentProvider etranzactBillsPaymentProvider;
    @Autowired private QuickTellerBillsPaymentProvider quickTellerBillsPaymentProvider;

    /**
     * Calling equalsIgnoreCase on the literal means a null type fails every check and ends in
     * AppException, while a null routingParam throws NullPointerException. For example,
     * "quick_teller" returns the QuickTeller bean.
     */
    public BillsPaymentProvider getBillsPaymentProvider(BillsPaymentProviderRoutingParam routingParam){
        if ("SHAGO".equalsIgnoreCase(routingParam.getBillsPaymentProviderType())){
            return shagoBillsPaymentProvider;
        }
        if ("QUICK_TELLER".equalsIgnoreCase(routingParam.getBillsPaymentProviderType())){
            return quickTellerBillsPaymentProvider;
        }
        if ("ETRANZACT".equalsIgnoreCase(routingParam.getBillsPaymentProviderType())){
            return etranzactBillsPaymentProvider;
        }
        throw new AppException("Provider not found");
    }

}
