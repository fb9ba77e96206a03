/*
 * Exposes money-transfer HTTP endpoints under /transfer: the bank list, name enquiries for
 * accounts at another bank or within the same bank, intra- and inter-bank fund transfers, and
 * transaction lookups. Every handler forwards its parameters unchanged to TransferService and
 * returns that service's response as JSON. Each route carries its own @Permission code, and only
 * the inter-bank transfer body is marked @Valid.
 */
package com.minodex.baascore.controller;

import com.minodex.baascore.auth.Permission;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CommercialBanksDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.InterBankTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.IntraBankFundsTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.NameEnquiryResponse;
import com.minodex.baascore.dto.request.InterBankTransferRequest;
import com.minodex.baascore.dto.request.IntraBankTransferRequest;
import com.minodex.baascore.dto.response.GetSingleTransactionResponse;
import com.minodex.baascore.dto.response.GetTransactionResponse;
import com.minodex.baascore.service.TransferService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transfer")
public class TransferController {

    private final TransferService transferService;

    public TransferController(TransferService transferService) {
        this.transferService = transferService;
    }

    @Permission("GET_COMMERCIAL_BANKS_DETAILS")
    @Operation(summary = "Get Banks Details")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Banks Details",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = CommercialBanksDetailsResponse.class))),
    })
    @GetMapping("/banks")
    public CommercialBanksDetailsResponse getCommercialBanksDetails() {
        // Takes no parameters; the whole bank list comes from
        // TransferService.getCommercialBanksDetails.
        return transferService.getCommercialBanksDetails();
    }

    @Permission("DO_NAME_ENQUIRY_INTER_BANK")
    @Operation(summary = "Do Name Enquiry")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Do Name Enquiry",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = NameEnquiryResponse.class))),
    })
    @GetMapping("/name-enquiry")
    public NameEnquiryResponse doNameEnquiry(@RequestParam("accountNumber") String accountNumber, @RequestParam("bankCode") String bankCode) {
        // Both values are required query parameters, so a request missing accountNumber or
        // bankCode is rejected with 400 before the service runs.
        return transferService.doNameEnquiry(accountNumber, bankCode);
    }

    /**
     * Shares its Swagger summary with the endpoint above but takes only accountNumber and needs a
     * different permission code.
     */
    @Permission("DO_NAME_ENQUIRY_INTRA_BANK")
    @Operation(summary = "Do Name Enquiry")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Do Name Enquiry",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = NameEnquiryResponse.class))),
    })
    @GetMapping("/nameEnquiryIntraBank")
    public NameEnquiryResponse doNameEnquiryIntraBank(@RequestParam("accountNumber") String accountNumber) {
        return transferService.doNameEnquiryIntraBank(accountNumber);
    }

    @Permission("DO_INTRA_BANK_FUNDS_TRANSFER")
    @Operation(summary = "Do Intra Bank Funds Transfer")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Do Intra Bank Funds Transfer",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = IntraBankFundsTransferResponse.class))),
    })
    @PostMapping("/intra-bank")
    IntraBankFundsTransferResponse doIntraBankFundsTransfer(@RequestBody IntraBankTransferRequest request) {
        // The body is bound without @Valid, so no bean validation runs here, unlike the inter-bank
        // handler below.
        return transferService.doIntraBankFundsTransfer(request);
    }

    @Permission("DO_INTER_BANK_FUNDS_TRANSFER")
    @Operation(summary = "Do Inter Bank Funds Transfer")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Do Inter Bank Funds Transfer",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = InterBankTransferResponse.class))),
    })
    @PostMapping("/inter-bank")
    InterBankTransferResponse doInterBankFundsTransfer(@Valid @RequestBody InterBankTransferRequest request) {
        // @Valid checks the InterBankTransferRequest constraints first; a failure raises
        // MethodArgumentNotValidException and no transfer call is made.
        return transferService.doInterBankTransfer(request);
    }

    @Permission("GET_TRANSACTIONS")
    @Operation(summary = "Get Transactions")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Transactions",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetTransactionResponse.class))),
    })
    @PostMapping("/transactions")
    GetTransactionResponse getTransactions(@RequestParam("page") int page, @RequestParam("size") int size) {
        // Uses POST with query parameters rather than a body; page and size are primitive ints, so
        // omitting either or sending a non-number gives a 400 before the service call.
        return transferService.getTransactions(page, size);
    }

    @Permission("GET_SINGLE_TRANSACTION")
    @Operation(summary = "Get Single Transaction")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Single Transaction",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetSingleTransactionResponse.class))),
    })
    @GetMapping("/transaction")
    GetSingleTransactionResponse getSingleTransaction(@RequestParam("transactionId") Long transactionId) {
        // transactionId must be present and parse as a Long, otherwise Spring answers 400; the
        // value reaches TransferService unchanged.
        return transferService.getSingleTransaction(transactionId);
    }
}
