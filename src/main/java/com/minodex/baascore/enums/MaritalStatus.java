/*
 * Lists marital statuses; the constants are mixed case, so valueOf("SINGLE") fails.
 */
package com.minodex.baascore.enums;

public enum MaritalStatus {
    Single,
    Married,
    Divorced,
    Widowed,
    Separated,
    Other
}
