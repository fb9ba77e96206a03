/*
 * Lists the channels a customer may choose for contact.
 */
package com.minodex.baascore.enums;

public enum PreferredModeOfContact {
    EMAIL,
    PHONE,
    ADDRESS
}
