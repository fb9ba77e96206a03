/*
 * Lists the kinds of account the platform handles.
 */
package com.minodex.baascore.enums;

public enum AccountType {
    WALLET,
    SAVINGS,
    CURRENT,
    FIXED_DEPOSIT,
    LOAN,
    CORPORATE
}
