/*
 * Holds a loan creation application response: a success flag, customer and tracking references, a
 * page value and a nested Data record. Lombok generates accessors, constructors, a builder and
 * toString.
 */
package com.minodex.baascore.bankone_apis.modules.loan.dto.backbone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class LoanCreationApplication2ResponseDto {


    private boolean IsSuccessful;
    private String CustomerIDInString;
    private String TransactionTrackingRef;
    private String Page;
    /**
     * Message holds the nested Data object, not text; the text itself sits in
     * Data.CreationMessage.
     */
    private Data Message;


    @Getter
    @Setter
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    @Builder
    public static class Data {
        private String AccountNumber;
        private String BankoneAccountNumber;
        private String CustomerID;
        private String FullName;
        private String CreationMessage;
        private Long Id;

    }
}
