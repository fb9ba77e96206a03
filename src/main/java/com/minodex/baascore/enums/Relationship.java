/*
 * Lists relationships a customer can state for a related person.
 */
package com.minodex.baascore.enums;

public enum Relationship {
    SPOUSE,
    FATHER,
    MOTHER,
    BROTHER,
    SISTER,
    UNCLE,
    AUNT,
    COUSIN,
    NEPHEW,
    NIECE,
    GRANDFATHER,
    GRANDMOTHER,
    GRANDSON,
    GRANDDAUGHTER,
    FRIEND,
    OTHER
}
