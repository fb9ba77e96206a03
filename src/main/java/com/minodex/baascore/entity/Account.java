/*
 * Persists a core banking account for a customer, keyed by the inherited generated id. The row
 * ties the platform's loginId and userId to the bank's account number, NUBAN and customer id.
 * Balance and dates are kept as strings as given.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.Entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A customer's account in the core banking system; rows are made by the platform's onboarding.
 */
@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Account extends BaseClass {
    private String loginId;
    private Long userId;
    private String accountNumber;
    private String nuban;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int bankOneAccountId;
    private String transactionTrackingRef;
    private String accountOpeningTrackingRef;
    private String accessLevel;
    private String accountStatus;
    private String accountType;
    private String availableBalance;
    private String branch;
    private String customerID;
    private String customerName;
    private String dateCreated;
    private String lastActivityDate;
    private String refree1CustomerID;
    private String refree2CustomerID;
    private String referenceNo;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean pndStatus;
    private String accountTier;
}
