package com.minodex.baascore.dto.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

// data object model describing the essential components of a loan to be reopened
@Getter
@Setter
@ToString
public class ReopenLoanApplicationRequest {

    /**
     * Only setters fill these fields, so either may stay null.
     */
    private String loanReference;
    private String remark;

}
