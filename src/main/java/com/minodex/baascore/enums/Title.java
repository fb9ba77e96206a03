/*
 * Lists the honorifics a customer can choose as a title.
 */
package com.minodex.baascore.enums;

public enum Title {
    MR,
    MRS,
    MISS,
    MS,
    DR,
    PROF,
    REV,
    HON,
    OTHER
}
