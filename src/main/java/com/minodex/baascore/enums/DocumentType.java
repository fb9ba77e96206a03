/*
 * Lists the categories a KYC upload can be filed under.
 */
package com.minodex.baascore.enums;

public enum DocumentType {
    PHOTO_CAPTURE,
    MEANS_OF_ID,
    UTILITY_BILL,
    CORPORATE_DETAILS,
    SIGNATURE_MANDATES,
    DIRECTOR_DETAILS,
    SIGNATURE_CAPTURE
}
