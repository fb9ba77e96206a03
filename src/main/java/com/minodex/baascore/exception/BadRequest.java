/*
 * Unchecked exception that carries only a message, for invalid requests.
 */
package com.minodex.baascore.exception;

public class BadRequest extends RuntimeException{
    public BadRequest(String message) {
        super(message);
    }
}
