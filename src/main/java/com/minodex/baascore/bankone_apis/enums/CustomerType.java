/*
 * Lists the three kinds of customer: individual, group, organization.
 */
package com.minodex.baascore.bankone_apis.enums;

public enum CustomerType {
    Individual, Group, Organization
}
