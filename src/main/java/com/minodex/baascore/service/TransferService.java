/*
 * Supports money transfers: bank listing, name enquiries, inter-bank and intra-bank transfers, and
 * reading transaction history.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.bankone_apis.modules.account.dto.response.CommercialBanksDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.InterBankTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.IntraBankFundsTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.NameEnquiryResponse;
import com.minodex.baascore.dto.request.InterBankTransferRequest;
import com.minodex.baascore.dto.request.IntraBankTransferRequest;
import com.minodex.baascore.dto.response.GetSingleTransactionResponse;
import com.minodex.baascore.dto.response.GetTransactionResponse;

public interface TransferService {
    CommercialBanksDetailsResponse getCommercialBanksDetails();
    /**
     * The inter-bank lookup needs a bank code, while the intra-bank one below needs only the
     * account number.
     */
    NameEnquiryResponse doNameEnquiry(String accountNumber, String bankCode);

    NameEnquiryResponse doNameEnquiryIntraBank(String accountNumber);

    /**
     * Intra-bank and inter-bank transfers each take their own request type and return their own
     * response type.
     */
    IntraBankFundsTransferResponse doIntraBankFundsTransfer(IntraBankTransferRequest req);

    InterBankTransferResponse doInterBankTransfer(InterBankTransferRequest req);

    /**
     * Pages by page number and size, which lines up with TransactionRepository's Pageable lookup.
     */
    GetTransactionResponse getTransactions(int page, int pageSize);
    /**
     * Returns the whole history without paging, which lines up with the List overload in
     * TransactionRepository.
     */
    GetTransactionResponse getTransactionsList();
    GetSingleTransactionResponse getSingleTransaction(Long id);
}
