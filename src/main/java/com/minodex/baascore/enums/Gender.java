/*
 * Lists the gender options a customer can pick from.
 */
package com.minodex.baascore.enums;

public enum Gender {
    MALE,
    FEMALE,
    OTHERS
}
