/*
 * Unchecked exception that carries only a message, for missing records.
 */
package com.minodex.baascore.exception;

public class NotFoundException extends RuntimeException{
    public NotFoundException(String message) {
        super(message);
    }

}
