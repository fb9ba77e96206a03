package com.minodex.baascore.util;

/**
 * The core banking API takes amounts in kobo (1/100 naira).
 */
public final class CurrencyConverter {
    private CurrencyConverter() {
    }

    public static long convertToKobo(double naira) {
        return Math.round(naira * 100);
    }
}
