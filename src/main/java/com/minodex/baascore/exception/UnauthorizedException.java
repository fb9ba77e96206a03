/*
 * Unchecked exception that carries only a message, for rejected access.
 */
package com.minodex.baascore.exception;

public class UnauthorizedException extends RuntimeException{
    public UnauthorizedException(String message) {
        super(message);
    }
    
}
