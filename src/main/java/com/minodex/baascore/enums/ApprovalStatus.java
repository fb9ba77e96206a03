/*
 * Defines the stages of an approval workflow, with each stage carrying a string value through
 * PersistableEnum. The nested Converter passes this enum's class to EnumValueTypeConverter, which
 * links these constants to their stored strings. LoanRepository filters loans by these stages.
 */
package com.minodex.baascore.enums;

import com.minodex.baascore.bankone_apis.enums.EnumValueTypeConverter;
import com.minodex.baascore.bankone_apis.enums.PersistableEnum;

public enum ApprovalStatus implements PersistableEnum<String> {

    //1. APPLICATIONINPROGREE 2.UNDERREVIEW 3.APPROVALINPROGREE 4.APPROVED 5.REJECTED 6.CLOSED 7.READYFORAPPROVAL
    APPLICATION_IN_PROGRESS("APPLICATION_IN_PROGRESS"),
    UNDER_REVIEW("UNDER_REVIEW"),
    APPROVAL_IN_PROGRESS("APPROVAL_IN_PROGRESS"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    CLOSED("CLOSED"),
    READY_FOR_APPROVAL("READY_FOR_APPROVAL"),

    ;

    /**
     * Binds the generic converter to ApprovalStatus by passing the class literal to its superclass
     * constructor.
     */
    public static class Converter extends EnumValueTypeConverter<ApprovalStatus, String> {

        public Converter() {
            super(ApprovalStatus.class);
        }
    }

    /**
     * Each value is spelled exactly like its constant name, so getValue() and name() give the same
     * text.
     */
    private final String value;

    ApprovalStatus(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
