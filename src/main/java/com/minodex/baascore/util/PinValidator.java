/*
 * Checks that a PIN is exactly four digits and not one of a few common sequences.
 */
package com.minodex.baascore.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@Component
public class PinValidator {

    private static final String[] popularPins = {"1234", "0000", "1111", "4321", "9876"};
    // four digits, rejecting the common pins listed above
    private static final String regexPattern = "^(?!(" + String.join("|", popularPins) + "))\\d{4}$";
    private static final Pattern pattern = Pattern.compile(regexPattern);

    /**
     * A null pin throws NullPointerException from Pattern.matcher.
     */
    public static boolean isValidPin(String pin) {
        Matcher matcher = pattern.matcher(pin);
        return matcher.matches();
    }
}
