/*
 * Lists the employment categories offered during KYC capture.
 */
package com.minodex.baascore.enums;

public enum EmploymentNature {
    FULL_TIME,
    SELF_EMPLOYED,
    UNEMPLOYED,
    STUDENT,
    RETIRED,
    OTHER
}
