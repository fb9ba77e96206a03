/*
 * Lists the outcomes a recorded transaction can be marked with.
 */
package com.minodex.baascore.enums;

public enum TransactionStatus {
    SUCCESSFUL,
    FAILED,
    PENDING,
    INITIATED,
    UNKNOWN
}
