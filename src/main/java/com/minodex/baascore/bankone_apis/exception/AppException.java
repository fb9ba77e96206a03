package com.minodex.baascore.bankone_apis.exception;

/**
 * Unchecked exception for failed application rules; its message goes back to the caller.
 */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
