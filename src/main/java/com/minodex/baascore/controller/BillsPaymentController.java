/*
 * Declares a class with no annotations or members, so it maps no HTTP routes.
 */
package com.minodex.baascore.controller;

public class BillsPaymentController {
}
