package com.minodex.baascore.bankone_apis.util;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Superclass of the response DTOs; error answers carry only the message.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponse {
    private String message;

    public BaseResponse(String message) {
        this.message = message;
    }
}
