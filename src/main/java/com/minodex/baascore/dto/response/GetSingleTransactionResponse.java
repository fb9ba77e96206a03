/*
 * Response model for one transaction: BaseResponse supplies the shared status fields and data
 * holds a single record rather than a list. Lombok produces the builder, accessors and
 * constructors for both classes.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import com.minodex.baascore.enums.TransactionStatus;
import com.minodex.baascore.enums.TransactionType;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * This API enables you to retrieve a Transaction.
 */
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class GetSingleTransactionResponse extends BaseResponse {
    private Data data;


        @Builder
        @Getter
        @Setter
        @AllArgsConstructor
        @NoArgsConstructor
        public static class Data {
            private String id;
            private TransactionType transactionType;
            private TransactionStatus transactionStatus;
            /**
             * The amount is kept as text, so any numeric parsing or formatting is left to whoever
             * reads it.
             */
            private String transactionAmount;
            private String receiverName;
            /**
             * LocalDateTime carries no zone or offset, so how this timestamp is read depends on
             * the clock of whoever set it.
             */
            private LocalDateTime transactionDate;
            private String transactionCurrency;
            private String fromAccountNumber;
            private String toAccountNumber;
            private String retrievalReferenceNumber;
            private String receivingBankName;
            private String narration;
            private String receiversPhoneNumber;
        }


}
