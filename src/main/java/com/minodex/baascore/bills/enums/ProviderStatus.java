/*
 * Defines the four status values that BillerProviderRepository.findByStatus filters bills
 * providers by.
 */
package com.minodex.baascore.bills.enums;

public enum ProviderStatus {
    ACTIVE, INACTIVE, SUSPENDED, DELETED
}
