/*
 * Declares no operations yet for fixed deposits.
 */
package com.minodex.baascore.service;

public interface FixedDepositService {
}
