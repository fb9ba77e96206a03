/*
 * Lists the lifecycle states an account can be in.
 */
package com.minodex.baascore.enums;

public enum AccountStatus {
    ACTIVE,
    INACTIVE,
    BLOCKED,
    CLOSED
}
