/*
 * Lists the kinds of money movement the platform records.
 */
package com.minodex.baascore.enums;

public enum TransactionType {
    INTERBANK,
    INTRABANK,
    AIRTIME_PURCHASE,
    BILL_PAYMENT,
    DATA_PURCHASE
}
