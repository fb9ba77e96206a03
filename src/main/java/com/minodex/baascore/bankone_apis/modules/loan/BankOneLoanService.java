/*
 * Builds core-API URLs from the configured base URL, version and token, calls them through
 * HttpClient, and copies each answer into a response wrapper. getLoanRepaymentSchedule turns the
 * returned array into one Data entry per instalment. LoanCreationApplication2 maps a Loan entity
 * onto BankOne's creation request, fills unset terms with defaults, and reports the new loan
 * account only when the answer marks success and carries a message.
 */
package com.minodex.baascore.bankone_apis.modules.loan;

import com.minodex.baascore.bankone_apis.modules.loan.dto.backbone.GetLoanRepaymentScheduleResponseDto;
import com.minodex.baascore.bankone_apis.modules.loan.dto.backbone.LoanCreationApplication2RequestDto;
import com.minodex.baascore.bankone_apis.modules.loan.dto.backbone.LoanCreationApplication2ResponseDto;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.GetLoanRepaymentScheduleResponse;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.LoanCreationApplication2Response;
import com.minodex.baascore.bankone_apis.util.HttpClient;
import com.minodex.baascore.entity.Loan;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

/**
 * Wraps the BankOne loan endpoints of the core API: booking an approved loan and reading a booked
 * loan's repayment schedule.
 */
@Service
public class BankOneLoanService {
    private static final Logger log = LoggerFactory.getLogger(BankOneLoanService.class);
    private final HttpClient httpClient;

    /**
     * These fields are injected after construction from the same properties BankOneAccountService
     * reads, so both services reach the same core API with the same token.
     */
    @Value("${bankone.baseurl}")
    String baseUrl;

    @Value("${bankone.version}")
    String version;

    @Value("${bankone.token}")
    String authToken;

    public BankOneLoanService(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public GetLoanRepaymentScheduleResponse getLoanRepaymentSchedule(String loanAccount) {
        log.info("GET_LOAN_REPAYMENT_SCHEDULE_REQUEST: {}", loanAccount);
        // A GET with the loan account as a query parameter. For example, loan account 00012345
        // gives baseUrl + "/api/Loan/GetLoanRepaymentSchedule/" + version + "?authtoken=" + token
        // + "&loanAccountNumber=00012345".
        String apiUrl = baseUrl + "/api/Loan/GetLoanRepaymentSchedule/" + version + "?authtoken=" + authToken
                + "&loanAccountNumber=" + loanAccount;
        GetLoanRepaymentScheduleResponseDto[] apiResponse = httpClient.callApi(null,
                GetLoanRepaymentScheduleResponseDto[].class, HttpMethod.GET, apiUrl);

        // Instalments keep BankOne's order, and an empty array yields an empty data list rather
        // than an error.
        List<GetLoanRepaymentScheduleResponse.Data> data = new ArrayList<>();
        for (GetLoanRepaymentScheduleResponseDto instalment : apiResponse) {
            // BankOne's Is-prefixed applied flags lose that prefix here; amounts and the due date
            // are copied unchanged.
            data.add(GetLoanRepaymentScheduleResponse.Data.builder()
                    .id(instalment.getId())
                    .accountNumber(instalment.getAccountNumber())
                    .paymentDueDate(instalment.getPaymentDueDate())
                    .principal(instalment.getPrincipal())
                    .interest(instalment.getInterest())
                    .fee(instalment.getFee())
                    .principalApplied(instalment.isIsPrincipalApplied())
                    .interestApplied(instalment.isIsInterestApplied())
                    .feeApplied(instalment.isIsFeeApplied())
                    .total(instalment.getTotal())
                    .build());
        }

        GetLoanRepaymentScheduleResponse response = GetLoanRepaymentScheduleResponse.builder().data(data).build();
        log.info("GET_LOAN_REPAYMENT_SCHEDULE_RESPONSE: {}", response);
        return response;
    }

    /**
     * Books the loan in BankOne, tracked by the loan's reference. The answer's loanAccount stays null
     * unless BankOne created the loan account.
     */
    public LoanCreationApplication2Response LoanCreationApplication2(Loan loan) {
        LoanCreationApplication2RequestDto request = new LoanCreationApplication2RequestDto();
        // The loan's own reference becomes BankOne's tracking reference, which ties the booked
        // loan back to this record.
        request.setTransactionTrackingRef(loan.getReference());
        request.setCustomerID(loan.getCustomerId());
        request.setLoanProductCode(loan.getLoanProductCode());
        request.setLinkedAccountNumber(loan.getDisbursementAccount());
        request.setAmount(BigDecimal.valueOf(loan.getLoanAmount()));
        request.setTenure(loan.getTenure());
        // The loan's moratorium, rate, computation mode and frequencies come from its loan
        // requirement and may be unset; BankOne then applies the product's own
        request.setMoratorium(Objects.requireNonNullElse(loan.getMoratium(), 0));
        // Unlike the other optional terms, a missing rate is sent as null rather than 0.
        request.setInterestRate(loan.getInterestRate() == null ? null : BigDecimal.valueOf(loan.getInterestRate()));
        request.setComputationMode(Objects.requireNonNullElse(loan.getComputationMode(), 0));
        request.setPrincipalPaymentFrequency(Objects.requireNonNullElse(loan.getPrincipalPaymentFrequency(), 0));
        request.setInterestPaymentFrequency(Objects.requireNonNullElse(loan.getInterestPaymentFrequency(), 0));
        // Interest starts accruing from the server's current date, sent in ISO yyyy-MM-dd form.
        request.setInterestAccrualCommencementDate(LocalDate.now().toString());
        log.info("LOAN_CREATION_REQUEST: {}", request);

        String apiUrl = baseUrl + "/api/LoanApplication/LoanCreationApplication2/" + version + "?authtoken=" + authToken;
        LoanCreationApplication2ResponseDto apiResponse = httpClient.callApi(request,
                LoanCreationApplication2ResponseDto.class, HttpMethod.POST, apiUrl);

        // Both conditions are needed: with a success flag but no message, reading the account
        // number below would throw NullPointerException.
        boolean created = apiResponse.isIsSuccessful() && apiResponse.getMessage() != null;
        // Reference, product code, amount and tenure echo the Loan rather than BankOne's answer;
        // only the loan account and the tracking reference come from BankOne.
        LoanCreationApplication2Response.Data data = LoanCreationApplication2Response.Data.builder()
                .reference(loan.getReference())
                .loanProductCode(loan.getLoanProductCode())
                .loanAmount(loan.getLoanAmount())
                .tenure(loan.getTenure())
                .loanAccount(created ? apiResponse.getMessage().getAccountNumber() : null)
                .transactionTrackingRef(apiResponse.getTransactionTrackingRef())
                .build();

        LoanCreationApplication2Response response = LoanCreationApplication2Response.builder().data(data).build();
        // A failed booking is logged with BankOne's full answer but returned normally rather than
        // thrown, so callers must check for a null loanAccount.
        if (!created) {
            log.warn("LOAN_CREATION_FAILED: {}", apiResponse);
        }
        log.info("LOAN_CREATION_RESPONSE: {}", response);
        return response;
    }
}
