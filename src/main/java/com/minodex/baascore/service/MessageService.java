/*
 * Looks up user-facing texts by key in the Spring MessageSource.
 */
package com.minodex.baascore.service;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

/**
 * Reads user-facing texts from messages.properties.
 */
@Service
public class MessageService {
    private final MessageSource messageSource;

    public MessageService(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public String getMessage(String key) {
        // No arguments and the JVM's default locale; a missing key returns the key itself.
        return messageSource.getMessage(key, null, key, Locale.getDefault());
    }
}
