/*
 * Unchecked exception that carries only a message, for failed API calls.
 */
package com.minodex.baascore.exception;

public class ApiException extends RuntimeException {
    // Constructor with message
    public ApiException(String message) {
        super(message);
    }

}
