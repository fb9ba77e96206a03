package com.minodex.baascore.util;

import java.security.SecureRandom;

public final class HelperUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    private HelperUtil() {
    }

    /**
     * A fresh numeric id for each vendor request (request_id): the current time in milliseconds
     * followed by six random digits.
     */
    public static String generateRandomNumber() {
        return System.currentTimeMillis() + String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
