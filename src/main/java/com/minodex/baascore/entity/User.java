package com.minodex.baascore.entity;

import com.minodex.baascore.util.HashUtil;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.annotations.ColumnDefault;

/**
 * A customer of the platform; rows are made by the platform's onboarding. "user" is reserved in
 * PostgreSQL, hence the table name.
 */
@Entity
@Table(name = "users")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class User extends BaseClass {
    private static final int MAX_FAILED_PIN_ATTEMPTS = 3;

    private String loginId;
    /**
     * BCrypt hash of the transaction PIN; null until the customer sets one.
     */
    private String pin;
    private boolean pinBlocked;
    /**
     * Wrong PINs given in a row.
     */
    @ColumnDefault("0")
    private int failedPinAttempts;
    private String bankOneCustomerId;

    /**
     * Checks a PIN against the stored hash and counts the wrong ones in a row: the third blocks
     * the PIN, a right one starts the count again. The caller saves the user.
     */
    public boolean checkPin(String pin) {
        boolean matches = HashUtil.checkPin(pin, this.pin);
        failedPinAttempts = matches ? 0 : failedPinAttempts + 1;
        if (failedPinAttempts >= MAX_FAILED_PIN_ATTEMPTS) {
            pinBlocked = true;
        }
        return matches;
    }
}
