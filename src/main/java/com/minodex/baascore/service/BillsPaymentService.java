/*
 * Declares no operations yet for bill payment.
 */
package com.minodex.baascore.service;

public interface BillsPaymentService {
}
