/*
 * Holds the product codes as string constants, grouped by leading digit into savings, current and
 * loan ranges, plus one term deposit code. Callers read the static fields directly and never
 * create an instance.
 */
package com.minodex.baascore.util;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok skips static fields, so the generated equals, hashCode and toString cover no state, and
 * the private constructor below stops any instance from being created outside this class.
 */
@EqualsAndHashCode
@ToString
public class BankOneProductCodes {

    /*SAVINGS => STARTS WITH 1 */
    public static final String PRODUCT_CODE_INDIVIDUAL_SAVINGS = "101";
    /**
     * Codes in each group rise by one from the group's first code, so savings run from 101 to 108
     * with no gaps.
     */
    public static final String PRODUCT_CODE_STAFF_SAVINGS = "102";
    public static final String PRODUCT_CODE_CORPORATE_SAVINGS = "103";
    public static final String PRODUCT_CODE_CLUB_ASSOCIATION_SAVINGS = "104";
    public static final String PRODUCT_CODE_SALARY_SAVINGS = "105";
    public static final String PRODUCT_CODE_BACK_TO_SCHOOL_SAVINGS = "106";
    public static final String PRODUCT_CODE_SACA_SAVINGS = "107";
    public static final String PRODUCT_CODE_STUDENT_SAVINGS = "108";

    /*CURRENT => STARTS WITH 2 */
    public static final String PRODUCT_CODE_INDIVIDUAL_CURRENT = "201";
    public static final String PRODUCT_CODE_STAFF_CURRENT = "202";
    public static final String PRODUCT_CODE_CORPORATE_CURRENT = "203";
    public static final String PRODUCT_CODE_CLUB_ASSOCIATION_CURRENT = "204";
    public static final String PRODUCT_CODE_SALARY_CURRENT = "205";


    /*LOANS => STARTS WITH 3 */
    public static final String PRODUCT_CODE_INDIVIDUAL_LOAN = "301";
    public static final String PRODUCT_CODE_SME_LOAN = "302";
    public static final String PRODUCT_CODE_MICRO_LOAN = "303";
    public static final String PRODUCT_CODE_NANO_LOAN = "304";
    public static final String PRODUCT_CODE_STAFF_PERSONAL_LOAN = "305";
    public static final String PRODUCT_CODE_STAFF_RENT_LOAN = "306";
    public static final String PRODUCT_CODE_STAFF_SALARY_ADVANCE_LOAN = "307";
    public static final String PRODUCT_CODE_STAFF_VEHICLE_LOAN = "308";
    public static final String PRODUCT_CODE_STAFF_SHARE_LOAN = "309";
    public static final String PRODUCT_CODE_STAFF_SPECIAL_LOAN = "310";
    public static final String PRODUCT_CODE_STAFF_HOUSING_LOAN = "311";
    public static final String PRODUCT_CODE_STAFF_REFURBISHING_LOAN = "312";
    public static final String PRODUCT_CODE_STAFF_EMERGENCY_LOAN = "313";
    public static final String PRODUCT_CODE_STAFF_LOAN_OTHERS = "314";
    public static final String PRODUCT_CODE_SALARY_LOAN = "315";
    public static final String PRODUCT_CODE_STAFF_LOAN_2 = "316";
    /**
     * Term deposit uses a fourth prefix, 4, even though it sits right after the loan range rather
     * than under its own heading.
     */
    public static final String PRODUCT_CODE_TERM_DEPOSIT = "401";

    /**
     * The private constructor blocks instantiation, since every member is a static constant.
     */
    private BankOneProductCodes() {}

}
