/*
 * Carries a transfer between two accounts at the same bank. Lombok gives getters, setters, a
 * builder and constructors, but no equals or hashCode.
 */
package com.minodex.baascore.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

// object containing a request for an Intra-Bank transfer to be performed.
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class IntraBankTransferRequest {

    private String amount;
    private String senderAccountNumber;
    private String beneficiaryAccountNumber;
    private String beneficiaryName;
    private String narration;
    /**
     * The PIN is left out of the generated toString so logging the request does not print it.
     */
    @ToString.Exclude
    private String transferPin;
}
