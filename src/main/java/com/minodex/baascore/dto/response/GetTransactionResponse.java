/*
 * Response model for a list of transactions whose entry fields match
 * GetSingleTransactionResponse.Data but are declared in a separate class, so the two must be
 * changed together.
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
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GetTransactionResponse extends BaseResponse{
    @Builder.Default
    private List<Data> data = new ArrayList<>();

@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public static class Data {
    private String id;
    private TransactionType transactionType;
    private TransactionStatus transactionStatus;
    private String transactionAmount;
    private String receiverName;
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
