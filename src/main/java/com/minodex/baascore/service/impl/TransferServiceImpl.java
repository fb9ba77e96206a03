/*
 * Runs money transfers and transaction-history reads for the authenticated caller, whose login id
 * comes from RequestUtil.getAuthToken() and scopes each lookup of users, accounts and
 * transactions. Bank listing and name enquiry go straight to the remote account client, and its
 * failures are rewrapped as ApiException. Both transfer methods follow one path: validate the
 * request, confirm the sender account belongs to the caller and its live balance covers the
 * amount, and verify the user's pin. They then save a Transaction as INITIATED, call the remote
 * transfer with the amount passed through CurrencyConverter.convertToKobo, and save the record
 * again with a status and reference chosen from the response code. The read methods copy the
 * caller's stored transactions into response DTOs.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.bankone_apis.modules.account.BankOneAccountService;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CommercialBanksDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.InterBankTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.IntraBankFundsTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.NameEnquiryResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.OutstandingBalanceResponse;
import com.minodex.baascore.dto.request.InterBankTransferRequest;
import com.minodex.baascore.dto.request.IntraBankTransferRequest;
import com.minodex.baascore.dto.response.GetSingleTransactionResponse;
import com.minodex.baascore.dto.response.GetTransactionResponse;
import com.minodex.baascore.entity.Account;
import com.minodex.baascore.entity.Transaction;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.enums.TransactionStatus;
import com.minodex.baascore.enums.TransactionType;
import com.minodex.baascore.exception.ApiException;
import com.minodex.baascore.exception.BadRequest;
import com.minodex.baascore.exception.NotFoundException;
import com.minodex.baascore.repository.AccountRepository;
import com.minodex.baascore.repository.TransactionRepository;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.service.TransferService;
import com.minodex.baascore.util.CurrencyConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose five collaborators arrive through the constructor and are held in
 * final fields, so they never change after construction.
 */
@Service
public class TransferServiceImpl implements TransferService {
    private static final Logger log = LoggerFactory.getLogger(TransferServiceImpl.class);
    /**
     * Remote client used for the bank list, both name enquiries, the live balance check and both
     * kinds of transfer.
     */
    private final BankOneAccountService bankOneAccountService;
    private final UserRepository userRepository;
    private final AccountRepository accountRepository;
    private final TransactionRepository transactionRepository;
    /**
     * Copies Transaction properties into response DTOs by matching property names; the id is set
     * by hand after each mapping.
     */
    private final ModelMapper modelMapper;

    public TransferServiceImpl(BankOneAccountService bankOneAccountService, UserRepository userRepository, AccountRepository accountRepository, TransactionRepository transactionRepository, ModelMapper modelMapper) {
        this.bankOneAccountService = bankOneAccountService;
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.transactionRepository = transactionRepository;
        this.modelMapper = modelMapper;
    }

    /**
     * Returns the remote bank list unchanged. Any exception, checked or unchecked, is rethrown as
     * ApiException carrying only the original message, so callers see one exception type.
     */
    @Override
    public CommercialBanksDetailsResponse getCommercialBanksDetails() {
        try {
          return  bankOneAccountService.getCommercialBanksDetails();
        }catch (Exception e) {
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order: account number present, account number exactly 10 characters,
     * then bank code present. For example "012345678" (9 characters) fails with "Invalid account
     * number" before the bank code is looked at. No trimming is done, so padded input fails the
     * length check.
     */
    @Override
    public NameEnquiryResponse doNameEnquiry(String accountNumber, String bankCode) {
        if (accountNumber == null || accountNumber.isEmpty()) {
            throw new BadRequest("Account number is required");
        }
        // length check
        if (accountNumber.length() != 10) {
            throw new BadRequest("Invalid account number");
        }

       if (bankCode == null || bankCode.isEmpty()) {
            throw new BadRequest("Bank code is required");
        }
       // The BadRequest checks sit outside this try, so validation errors keep their own type;
       // only failures of the remote call become ApiException.
       try {
       return bankOneAccountService.doNameEnquiry(accountNumber, bankCode);
       }catch (Exception e) {
           throw new ApiException(e.getMessage());
       }
    }

    /**
     * Uses the same account-number checks as doNameEnquiry but takes no bank code, because the
     * intra-bank lookup needs only the account number.
     */
    @Override
    public NameEnquiryResponse doNameEnquiryIntraBank(String accountNumber) {
        if (accountNumber == null || accountNumber.isEmpty()) {
            throw new BadRequest("Account number is required");
        }
        // length check
        if (accountNumber.length() != 10) {
            throw new BadRequest("Invalid account number");
        }
        try {
            return bankOneAccountService.doNameEnquiryByIntraBank(accountNumber);
        }catch (Exception e) {
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Either returns the remote response when the transfer is accepted (code "00") or pending
     * (code "06"), or throws ApiException. Once the Transaction row exists, every outcome is saved
     * back to it with the response reference before returning or throwing.
     */
    @Override
    public IntraBankFundsTransferResponse doIntraBankFundsTransfer(IntraBankTransferRequest request) {

       // The sender account must be stored under the caller's login id. Any other account number,
       // even one that exists for another user, fails here with "Invalid account number".
       Account dbAccount = accountRepository.findByLoginIdAndAccountNumber(RequestUtil.getAuthToken().getLoginId(), request.getSenderAccountNumber()).orElseThrow(() -> new ApiException("Invalid account number"));


        // Balance comes from the remote service at call time, not from any stored value; it is
        // compared with the requested amount below.
        OutstandingBalanceResponse outstandingBalanceResponse = bankOneAccountService.getOutStandingBalance(dbAccount.getAccountNumber());

        // Amount travels as a string and is parsed with Double.parseDouble in the checks that
        // follow, so it must be present and numeric.
        if (request.getAmount() == null || request.getAmount().isEmpty()) {
            throw new ApiException("Amount is required");
        }

        // beneficiary account number check
        if (request.getBeneficiaryAccountNumber() == null || request.getBeneficiaryAccountNumber().isEmpty()) {
            throw new ApiException("Beneficiary account number is required");
        }

        // sender account number check
        if (request.getSenderAccountNumber() == null || request.getSenderAccountNumber().isEmpty()) {
            throw new ApiException("Sender account number is required");
        }

        // transaction pin check
        if (request.getTransferPin() == null || request.getTransferPin().isEmpty()) {
            throw new ApiException("Transaction pin is required");
        }
        // checking that transfer amount is not zero
        if (Double.parseDouble(request.getAmount()) == 0) {
            throw new ApiException("Transfer Amount cannot be zero");
        }
        if (Double.parseDouble(request.getAmount()) < 0) {
            throw new ApiException("Invalid amount");
        }

        // The remote balance may contain thousands separators, so commas are stripped before
        // parsing; "1,250.50" becomes "1250.50", that is 1250.5.
        String availableBalance = outstandingBalanceResponse.getData().getAvailableBalance().replace(",", "");
        // checking if available balance is sufficient
        if (Double.parseDouble(availableBalance) < Double.parseDouble(request.getAmount())) {
            throw new ApiException("Insufficient balance");
        }

        User dbUser =  userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId()).orElseThrow(()->new ApiException("User not found"));

        // now check if user has pin
        if (dbUser.getPin() == null) {
            throw new ApiException("Pin not set");
        }

        // check if user pin is blocked
        if (dbUser.isPinBlocked()) {
            throw new ApiException("Pin is blocked");
        }

        // check if user pin is correct
        boolean pinMatches = dbUser.checkPin(request.getTransferPin());
        // The user is saved whether or not the pin matched, so any change checkPin makes to the
        // entity is persisted before a mismatch throws.
        userRepository.save(dbUser);
        if (!pinMatches) {
            throw new ApiException("Invalid pin");
        }

        // saving the transaction first
        Transaction transaction = Transaction.builder()
                .transactionAmount(request.getAmount())
                .fromAccountNumber(request.getSenderAccountNumber())
                .toAccountNumber(request.getBeneficiaryAccountNumber())
                .type(TransactionType.INTRABANK)
                .receiverName(request.getBeneficiaryName())
                .transactionStatus(TransactionStatus.INITIATED)
                .transactionDescription("Transfer")
                .transactionCurrency("NGN")
                .transactionFee( null)
                .receivingBankName("Nova Account")
                .narration(request.getNarration())
                .retrievalReferenceNumber(null)
                .recieversBankCode("Nova")
                .loginId(RequestUtil.getAuthToken().getLoginId())
                .userId(dbUser.getId())
                .bankOneCustomerId(dbUser.getBankOneCustomerId())
                .build();
       // The INITIATED row is written before the remote call so a record exists even if that call
       // throws. Keeping the returned entity means the later saves update this same row instead of
       // inserting a new one.
       transaction = transactionRepository.save(transaction);


      // Only the pin, converted amount, both account numbers and narration are forwarded. The
      // stored Transaction keeps the amount exactly as the caller typed it, unconverted.
      var finalRequest = IntraBankTransferRequest.builder()
                .transferPin(request.getTransferPin())
                .amount(String.valueOf(CurrencyConverter.convertToKobo(Double.parseDouble(request.getAmount()))))
                .senderAccountNumber(request.getSenderAccountNumber())
                .beneficiaryAccountNumber(request.getBeneficiaryAccountNumber())
                .narration(request.getNarration())
                .build();

       IntraBankFundsTransferResponse intraBankFundsTransferResponse = bankOneAccountService.intraBankFundsTransfer(finalRequest);
        // The response is mapped to a stored status as follows: successful with "00" becomes
        // SUCCESSFUL and returns; successful with "06" becomes PENDING and returns; any other
        // successful code becomes FAILED and throws the response message. An unsuccessful response
        // always becomes FAILED.
        if (intraBankFundsTransferResponse.getData().isSuccessful()) {
            if (intraBankFundsTransferResponse.getData().getResponseCode().equals("00")) {
                transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                transaction.setRetrievalReferenceNumber(intraBankFundsTransferResponse.getData().getReference());
                transactionRepository.save(transaction);
                return intraBankFundsTransferResponse;
            } else if (intraBankFundsTransferResponse.getData().getResponseCode().equals("06")) {
                transaction.setTransactionStatus(TransactionStatus.PENDING);
                transaction.setRetrievalReferenceNumber(intraBankFundsTransferResponse.getData().getReference());
                transactionRepository.save(transaction);
                return intraBankFundsTransferResponse;
            } else {
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(intraBankFundsTransferResponse.getData().getReference());
                transactionRepository.save(transaction);
                throw new ApiException(intraBankFundsTransferResponse.getData().getResponseMessage());
            }
        } else {
            // Code "93" on an unsuccessful response gets a KYC hint appended to the remote
            // message. Any other code throws the remote message as it is.
            if (intraBankFundsTransferResponse.getData().getResponseCode().equals("93")) {
                // update the transaction
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(intraBankFundsTransferResponse.getData().getReference());
                transactionRepository.save(transaction);
                throw new ApiException(intraBankFundsTransferResponse.getData().getResponseMessage() + ". Carryout KYC to be able to make transfers on this account");
            } else {

                // update the transaction
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(intraBankFundsTransferResponse.getData().getReference());
                transactionRepository.save(transaction);
                throw new ApiException(intraBankFundsTransferResponse.getData().getResponseMessage());
            }
        }
    }


    /**
     * Runs in a different order from the intra-bank path. The user is loaded first, then the
     * request fields are checked, then blocked-before-unset pin checks run, then the pin match.
     * Amount, account ownership and live balance are checked only after the pin passes.
     */
    @Override
    public InterBankTransferResponse doInterBankTransfer(InterBankTransferRequest request) {
        User dbUser =  userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId()).orElseThrow(()->new ApiException("User not found"));

        if (request.getAmount() == null || request.getAmount().isEmpty()) {
            throw new ApiException("Amount is required");
        }

        // beneficiary account number check
        if (request.getReceiverAccountNumber() == null || request.getReceiverAccountNumber().isEmpty()) {
            throw new ApiException("Beneficiary account number is required");
        }

        // sender account number check
        if (request.getPayerAccountNumber() == null || request.getPayerAccountNumber().isEmpty()) {
            throw new ApiException("Sender account number is required");
        }

        // transaction pin check
        if (request.getTransferPin() == null || request.getTransferPin().isEmpty()) {
            throw new ApiException("Transaction pin is required");
        }

        // check if user pin is blocked
        if (dbUser.isPinBlocked()) {
            throw new ApiException("Pin is blocked");
        }

        if (dbUser.getPin() == null) {
            throw new ApiException("Pin not set");
        }
        // check if user pin is correct
        boolean pinMatches = dbUser.checkPin(request.getTransferPin());
        // Persists the user regardless of the match result, as in the intra-bank path, so any
        // state checkPin changes is kept before the decision below.
        userRepository.save(dbUser);
        // Both conditions must hold: a pin that matches the stored one but is not exactly 4
        // characters, such as "12345", falls through to "Invalid pin". Every transfer step below
        // runs only inside this branch.
        if (pinMatches && request.getTransferPin().length()==4) {

            // checking that transfer amount is not zero
            if (Double.parseDouble(request.getAmount()) == 0) {
                throw new ApiException("Transfer Amount cannot be zero");
            }
            if (Double.parseDouble(request.getAmount()) < 0) {
                throw new ApiException("Invalid amount");
            }

                // Ownership is checked against the payer account number, under the same login-id
                // scoping as the intra-bank path.
                Account dbAccount = accountRepository.findByLoginIdAndAccountNumber(RequestUtil.getAuthToken().getLoginId(), request.getPayerAccountNumber()).orElseThrow(() -> new ApiException("Invalid account number"));

                OutstandingBalanceResponse outstandingBalanceResponse = bankOneAccountService.getOutStandingBalance(dbAccount.getAccountNumber());

                // Same comma stripping and strict less-than comparison as the intra-bank balance
                // check.
                String availableBalance = outstandingBalanceResponse.getData().getAvailableBalance().replace(",", "");
                // checking if available balance is sufficient
                if (Double.parseDouble(availableBalance) < Double.parseDouble(request.getAmount())) {
                    throw new ApiException("Insufficient balance");
                }


            // now that all the checks have passed, save the transaction to the database
            Transaction transaction = Transaction.builder()
                    .transactionAmount(request.getAmount())
                    .fromAccountNumber(request.getPayerAccountNumber())
                    .toAccountNumber(request.getReceiverAccountNumber())
                    .type(TransactionType.INTERBANK)
                    .receiverName(request.getReceiverName())
                    .transactionStatus(TransactionStatus.INITIATED)
                    .transactionDescription("Transfer")
                    .transactionCurrency("NGN")
                    .transactionFee(null)
                    .receivingBankName(request.getReceivingBankName())
                    .narration(request.getNarration())
                    .retrievalReferenceNumber(null)
                    .recieversBankCode(request.getReceiverBankCode())
                    .loginId(RequestUtil.getAuthToken().getLoginId())
                    .userId(dbUser.getId())
                    .bankOneCustomerId(dbUser.getBankOneCustomerId())
                    .build();
            // Saved as INITIATED before the remote call, and reassigned so the status updates
            // below write to the same row.
            transaction = transactionRepository.save(transaction);

            // Every receiver and payer detail from the incoming request is forwarded unchanged,
            // including the KYC, BVN and NIP session fields. Only the amount is converted, through
            // CurrencyConverter.convertToKobo.
            var finalRequest = InterBankTransferRequest.builder()
                    .amount(String.valueOf(CurrencyConverter.convertToKobo(Double.parseDouble(request.getAmount()))))
                    .appzoneAccount(request.getAppzoneAccount())
                    .payerAccountNumber(request.getPayerAccountNumber())
                    .payer(request.getPayer())
                    .receiverBankCode(request.getReceiverBankCode())
                    .receiverAccountNumber(request.getReceiverAccountNumber())
                    .receiverName(request.getReceiverName())
                    .receiverPhoneNumber(request.getReceiverPhoneNumber())
                    .receiverAccountType(request.getReceiverAccountType())
                    .receiverKYC(request.getReceiverKYC())
                    .receiverBVN(request.getReceiverBVN())
                    .narration(request.getNarration())
                    .nipSessionID(request.getNipSessionID())
                    .transferPin(request.getTransferPin())
                    .build();
            InterBankTransferResponse interBankTransferResponse = bankOneAccountService.interBankTransfer(finalRequest);
            // Logs the whole remote response object at info level before its outcome is examined.
            log.info("interBankTransferResponse: {}", interBankTransferResponse);
            // Uses the same code-to-status mapping as the intra-bank transfer: "00" is SUCCESSFUL,
            // "06" is PENDING, and everything else is FAILED with an exception. "93" on an
            // unsuccessful response adds the KYC hint.
            if (interBankTransferResponse.getData().isSuccessful()) {
                if (interBankTransferResponse.getData().getResponseCode().equals("00")) {
                    transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                    transaction.setRetrievalReferenceNumber(interBankTransferResponse.getData().getReference());
                    transactionRepository.save(transaction);
                    return interBankTransferResponse;
                } else if (interBankTransferResponse.getData().getResponseCode().equals("06")) {

                    transaction.setTransactionStatus(TransactionStatus.PENDING);
                    transaction.setRetrievalReferenceNumber(interBankTransferResponse.getData().getReference());
                    transactionRepository.save(transaction);
                    return interBankTransferResponse;
                } else {
                    // update the transaction status
                    transaction.setTransactionStatus(TransactionStatus.FAILED);
                    transaction.setRetrievalReferenceNumber(interBankTransferResponse.getData().getReference());
                    transactionRepository.save(transaction);
                    throw new ApiException(interBankTransferResponse.getData().getResponseMessage());
                }
            } else {
                if (interBankTransferResponse.getData().getResponseCode().equals("93")) {

                    // update the transaction
                    transaction.setTransactionStatus(TransactionStatus.FAILED);
                    transaction.setRetrievalReferenceNumber(interBankTransferResponse.getData().getReference());
                    transactionRepository.save(transaction);
                    throw new ApiException(interBankTransferResponse.getData().getResponseMessage() + ". Carryout KYC to be able to make transfers on this account");
                } else {
                    // update the transaction
                    transaction.setTransactionStatus(TransactionStatus.FAILED);
                    transaction.setRetrievalReferenceNumber(interBankTransferResponse.getData().getReference());
                    transactionRepository.save(transaction);
                    throw new ApiException(interBankTransferResponse.getData().getResponseMessage());
                }
            }

        } else {
            // A wrong pin and a matching pin of the wrong length both end here with the same
            // message, so the caller cannot tell the two cases apart.
            throw new ApiException("Invalid pin");
        }

    }

    @Override
    public GetTransactionResponse getTransactions(int page, int pageSize) {
        // Spring Data pages start at zero and results are sorted newest first by transactionDate.
        // For example page 0 with pageSize 10 returns the caller's ten most recent transactions.
        // PageRequest.of rejects a negative page or a size below 1 with IllegalArgumentException.
        Pageable pageable = PageRequest.of(page, pageSize, Sort.by("transactionDate").descending());
        Page<Transaction> transactionPage = transactionRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId(), pageable);

        // Only the page content is returned to the caller; the page metadata, such as totals, is
        // not copied into the response.
        List<Transaction> transactions = transactionPage.getContent();
        GetTransactionResponse getTransactionResponse = new GetTransactionResponse();


       List<GetTransactionResponse.Data> data = new ArrayList<>();

       for(Transaction transaction : transactions){
           // Each row is mapped on its own by ModelMapper, and the numeric id is then written as a
           // string over whatever the mapper put in that field.
           GetTransactionResponse.Data dataItem = modelMapper.map(transaction, GetTransactionResponse.Data.class);
           // the String id would otherwise be matched to loginId
           dataItem.setId(String.valueOf(transaction.getId()));
           data.add(dataItem);
       }


       log.info("getTransactionResponse {}", getTransactionResponse);
       getTransactionResponse.setData(data);

        return getTransactionResponse;
    }

    @Override
    public GetTransactionResponse getTransactionsList() {

        // Loads every transaction for the caller in one unpaged query. The order is whatever the
        // repository returns, because no sort is applied here.
        List<Transaction> transactions = transactionRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId());

        log.info("TransactionPage {}", transactions);
        GetTransactionResponse getTransactionResponse = new GetTransactionResponse();


        // Items are appended to the list the new response already holds. setData below stores that
        // same list back.
        List<GetTransactionResponse.Data> dataList = getTransactionResponse.getData();


        for (Transaction transaction : transactions) {
            // Fields are copied one by one instead of through ModelMapper. The transaction type is
            // read from getType and written to setTransactionType, whose names differ.
            GetTransactionResponse.Data data = new GetTransactionResponse.Data();
            data.setNarration(transaction.getNarration());
            data.setReceiverName(transaction.getReceiverName());
            data.setReceivingBankName(transaction.getReceivingBankName());
            data.setRetrievalReferenceNumber(transaction.getRetrievalReferenceNumber());
            data.setTransactionAmount(transaction.getTransactionAmount());
            data.setTransactionCurrency(transaction.getTransactionCurrency());
            data.setTransactionDate(transaction.getTransactionDate());
            data.setTransactionStatus(transaction.getTransactionStatus());
            data.setTransactionType(transaction.getType());
            data.setFromAccountNumber(transaction.getFromAccountNumber());
            data.setToAccountNumber(transaction.getToAccountNumber());
            data.setReceiversPhoneNumber(transaction.getReceiversPhoneNumber());


            dataList.add(data);
        }

        getTransactionResponse.setData(dataList);


        log.info("getTransactionResponse {}", getTransactionResponse);
        return getTransactionResponse;
    }

    @Override
    public GetSingleTransactionResponse getSingleTransaction(Long id) {
        log.info("Getting Transaction with id {}", id);
        var loginId = RequestUtil.getAuthToken().getLoginId();
        Transaction transaction = transactionRepository.findById(id)
                .filter(t -> Objects.equals(t.getLoginId(), loginId))
                .orElseThrow(() -> new NotFoundException("Transaction not found"));
        log.info("Transaction {}", transaction);
        GetSingleTransactionResponse.Data data = new GetSingleTransactionResponse.Data();
        // ModelMapper fills the Data instance created above instead of creating one, and the id is
        // then written as a string to replace any mapped value.
        modelMapper.map(transaction, data);
        data.setId(String.valueOf(transaction.getId()));

        // The single mapped record is wrapped as the data of the response built here.
        GetSingleTransactionResponse getSingleTransactionResponse = GetSingleTransactionResponse.builder().data(data).build();


        log.info("getSingleTransactionResponse {}", getSingleTransactionResponse);
        return getSingleTransactionResponse;

    }
}
