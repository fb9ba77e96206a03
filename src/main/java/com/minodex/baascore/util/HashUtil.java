package com.minodex.baascore.util;

import org.springframework.security.crypto.bcrypt.BCrypt;

/**
 * PINs are kept as BCrypt hashes.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static boolean checkPin(String pin, String hashedPin) {
        return BCrypt.checkpw(pin, hashedPin);
    }
}
