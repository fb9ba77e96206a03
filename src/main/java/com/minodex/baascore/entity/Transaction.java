/*
 * JPA entity recording one money transfer: type and status, amount and fee, sending and receiving
 * accounts and bank, reference identifiers and owning user, with Lombok-generated accessors,
 * builder and constructors.
 */
package com.minodex.baascore.entity;

import com.minodex.baascore.enums.TransactionStatus;
import com.minodex.baascore.enums.TransactionType;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;

@Entity
@Getter
@Setter
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class Transaction extends BaseClass {
    /**
     * Both enums are stored by constant name, so renaming a constant leaves existing rows that
     * hold the old name unmapped.
     */
    @Enumerated(EnumType.STRING)
    private TransactionType type;
    @Enumerated(EnumType.STRING)
    private TransactionStatus transactionStatus;
    private String transactionAmount;
    private String receiverName;
    /**
     * Builder.Default keeps this default when the builder omits the date; the time is taken when
     * the object is created, not when it is saved.
     */
    @Builder.Default
    private LocalDateTime transactionDate = LocalDateTime.now();
    private String transactionDescription;
    private String transactionCurrency;
    private String transactionFee;

    private String fromAccountNumber;
    private String toAccountNumber;
    private String retrievalReferenceNumber;
    private String narration;
    private String recieversBankCode;
    private String receivingBankName;
    private String receiversPhoneNumber;
    private String nipSessionId;
    private String loginId;
    private Long userId;

    private String bankOneCustomerId;

}
