/*
 * Carries the details of a transfer to an account at another bank, as mutable String fields.
 * Lombok generates getters, setters, a builder, both constructors, and equals/hashCode over every
 * field.
 */
package com.minodex.baascore.dto.request;

import jakarta.validation.constraints.Size;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

// data object requesting an Inter-Bank Transfer to be performed.
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InterBankTransferRequest {

    private String amount;
    private String appzoneAccount;
    private String payerAccountNumber;
    private String payer;
    private String receiverBankCode;
    private String receiverAccountNumber;
    private String receiverName;
    private String receiverPhoneNumber;
    private String receivingBankName;
    private String receiverAccountType;
    private String receiverKYC;
    private String receiverBVN;
    /**
     * Bean Validation caps narration at 100 characters when the object is validated; a null
     * narration passes.
     */
    @Size(max = 100)
    private String narration;
    private String nipSessionID;
    /**
     * The PIN is left out of the generated toString, but equals and hashCode still compare it.
     */
    @ToString.Exclude
    private String transferPin;
}
