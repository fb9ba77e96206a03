/*
 * Declares a request type that has no fields or behavior.
 */
package com.minodex.baascore.dto.request;

public class TransferRequest {
}
