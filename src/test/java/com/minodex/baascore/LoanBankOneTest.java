/*
 * Covers loan features that go through the core banking service: product listing, the repayment
 * schedule, and the disbursement job in SchedulerService. The base class switches the job off
 * through properties, and runTheCron turns its private flag on by reflection for one call. The
 * booking completes on another thread after that call returns, so the job tests wait with
 * Awaitility or a timed verify. All loans come from loan, owned by "ada" with the same product and
 * disbursement account.
 */
package com.minodex.baascore;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.ExpectedCount.manyTimes;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.queryParam;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.entity.Loan;
import com.minodex.baascore.enums.ApprovalStatus;
import com.minodex.baascore.repository.LoanRepository;
import com.minodex.baascore.service.SchedulerService;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.match.MockRestRequestMatchers;

class LoanBankOneTest extends IntegrationTest {
    /**
     * Base URL of the faked core service; every expectation matches it with startsWith.
     */
    private static final String CORE = "http://127.0.0.1:8091";

    @Autowired
    private LoanRepository loanRepository;
    @Autowired
    private SchedulerService schedulerService;

    @Test
    void listsOnlyTheConfiguredLoanProducts() throws Exception {
        // The reply lists four products, but only codes 301 and 302 are expected back. Code 3011
        // is dropped even though it begins with "301", so the filter is not a prefix match.
        remote.expect(requestTo(startsWith(CORE + "/api/Product/Get/")))
                .andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("""
                        [{"Id":1,"ProductCode":"301","ProductName":"SME Loan","InterestRate":5.0,"Tenure":12},
                         {"Id":2,"ProductCode":"101","ProductName":"Savings"},
                         {"Id":3,"ProductCode":"3011","ProductName":"Staff Loan"},
                         {"Id":4,"ProductCode":"302","ProductName":"Salary Loan","Tenure":24}]""", APPLICATION_JSON));

        // Sent without an Authorization header. InterestRate and Tenure must come through as
        // interestRate and tenure.
        mvc.perform(get("/loan/products"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].productCode").value("301"))
                .andExpect(jsonPath("$.data[0].interestRate").value(5.0))
                .andExpect(jsonPath("$.data[1].productName").value("Salary Loan"))
                .andExpect(jsonPath("$.data[1].tenure").value(24));
    }

    @Test
    void showsTheRepaymentScheduleOfABookedLoan() throws Exception {
        // A closed loan with a loan account set, which is the state the job leaves a booked loan
        // in.
        Loan loan = loan("LN-1", ApprovalStatus.CLOSED);
        loan.setLoanAccount("1200000001");
        loanRepository.save(loan);
        // The loan account, not the loan reference, must be sent as the loanAccountNumber query
        // parameter.
        remote.expect(requestTo(startsWith(CORE + "/api/Loan/GetLoanRepaymentSchedule/")))
                .andExpect(queryParam("loanAccountNumber", "1200000001"))
                .andRespond(withSuccess("""
                        [{"Id":1,"PaymentDueDate":"2027-01-17","Principal":"25,000.00","Total":"25,208.33"},
                         {"Id":2,"PaymentDueDate":"2027-02-17","Principal":"25,000.00","Total":"25,104.17","IsPrincipalApplied":true}]""", APPLICATION_JSON));

        // Amounts stay strings with their thousands separators, and IsPrincipalApplied becomes
        // principalApplied.
        mvc.perform(as(get("/loan/loanRepaymentSchedule").param("loanReference", "LN-1"), "ada", "VIEW_LOAN_REPAYMENT_SCHEDULE"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].paymentDueDate").value("2027-01-17"))
                .andExpect(jsonPath("$.data[0].total").value("25,208.33"))
                .andExpect(jsonPath("$.data[1].principalApplied").value(true));
        // The same reference asked for by "ben", who does not own it, must give the same 400 as a
        // missing loan. The expectation allows one call only, so this request must be refused
        // before reaching the core service.
        mvc.perform(as(get("/loan/loanRepaymentSchedule").param("loanReference", "LN-1"), "ben", "VIEW_LOAN_REPAYMENT_SCHEDULE"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Loan not found"));
        remote.verify();
    }

    @Test
    void theCronBooksAnApprovedLoanAndClosesIt() {
        // Only the APPROVED loan is to be sent, with its reference as TransactionTrackingRef; LN-2
        // must stay in READY_FOR_APPROVAL.
        loanRepository.save(loan("LN-1", ApprovalStatus.APPROVED));
        loanRepository.save(loan("LN-2", ApprovalStatus.READY_FOR_APPROVAL));
        remote.expect(requestTo(startsWith(CORE + "/api/LoanApplication/LoanCreationApplication2/")))
                .andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.TransactionTrackingRef").value("LN-1"))
                .andRespond(withSuccess("""
                        {"IsSuccessful":true,"TransactionTrackingRef":"LN-1",
                         "Message":{"AccountNumber":"1200000001","CustomerID":"004711"}}""", APPLICATION_JSON));

        runTheCron();

        // Closing happens off the test thread, so the test polls for up to five seconds.
        await().atMost(Duration.ofSeconds(5))
                .until(() -> loanRepository.findByReference("LN-1").getApprovalStatus() == ApprovalStatus.CLOSED);
        Loan booked = loanRepository.findByReference("LN-1");
        // The AccountNumber from the reply must be stored as the loan account.
        assertThat(booked.getLoanAccount()).isEqualTo("1200000001");
        assertThat(booked.getTransactionTrackingRef()).isEqualTo("LN-1");
        assertThat(loanRepository.findByReference("LN-2").getApprovalStatus()).isEqualTo(ApprovalStatus.READY_FOR_APPROVAL);
        remote.verify();
    }

    @Test
    void aLoanStillBeingBookedIsNotSentAgain() throws Exception {
        loanRepository.save(loan("LN-1", ApprovalStatus.APPROVED));
        // Gate that holds back the fake reply. It completes by itself after five seconds so a
        // broken test cannot hang.
        CompletableFuture<Void> bankAnswers = new CompletableFuture<Void>().completeOnTimeout(null, 5, TimeUnit.SECONDS);
        AtomicInteger bookings = new AtomicInteger();
        // manyTimes lets a second booking be answered and counted instead of failing the
        // expectation outright.
        remote.expect(manyTimes(), requestTo(startsWith(CORE + "/api/LoanApplication/LoanCreationApplication2/")))
                .andRespond(request -> {
                    bookings.incrementAndGet();
                    // Holds the first booking open, so the second job run sees the loan while it
                    // is still being booked.
                    bankAnswers.join();
                    return withSuccess("""
                            {"IsSuccessful":true,"TransactionTrackingRef":"LN-1",
                             "Message":{"AccountNumber":"1200000001","CustomerID":"004711"}}""", APPLICATION_JSON).createResponse(request);
                });

        runTheCron();
        // Waits until the first booking has reached the fake service before starting the second
        // run.
        await().atMost(Duration.ofSeconds(5)).until(() -> bookings.get() == 1);
        // Runs the job again while the first booking is held; the loan is expected not to be sent
        // a second time.
        runTheCron();
        bankAnswers.complete(null);

        await().atMost(Duration.ofSeconds(5))
                .until(() -> loanRepository.findByReference("LN-1").getApprovalStatus() == ApprovalStatus.CLOSED);
        Thread.sleep(300); // time for a second booking thread to call, were there one
        assertThat(bookings.get()).isEqualTo(1);
    }

    @Test
    void aRefusedBookingLeavesTheLoanApproved() throws Exception {
        loanRepository.save(loan("LN-1", ApprovalStatus.APPROVED));
        // A reply with IsSuccessful false: the loan must not be closed and must not get a loan
        // account.
        remote.expect(requestTo(startsWith(CORE + "/api/LoanApplication/LoanCreationApplication2/")))
                .andRespond(withSuccess("""
                        {"IsSuccessful":false,"TransactionTrackingRef":"LN-1",
                         "Message":{"CreationMessage":"Customer not found"}}""", APPLICATION_JSON));

        runTheCron();

        // Waits up to five seconds for the single expected booking call.
        remote.verify(Duration.ofSeconds(5));
        Thread.sleep(300); // time for the booking thread to save, were it to
        Loan loan = loanRepository.findByReference("LN-1");
        // The loan stays in the APPROVED state, the state the job picks up for sending.
        assertThat(loan.getApprovalStatus()).isEqualTo(ApprovalStatus.APPROVED);
        assertThat(loan.getLoanAccount()).isNull();
    }

    private void runTheCron() {
        // The finally block puts the flag back even if the call throws. Without it, the flag would
        // stay on in the cached context for later tests.
        ReflectionTestUtils.setField(schedulerService, "isEnabledLoanDisbursement", true);
        try {
            schedulerService.sendLoanToCoreBankingForDisbursement();
        } finally {
            ReflectionTestUtils.setField(schedulerService, "isEnabledLoanDisbursement", false);
        }
    }

    /**
     * Returns an unsaved loan; callers save it or modify it first.
     */
    private Loan loan(String reference, ApprovalStatus status) {
        Loan loan = new Loan();
        loan.setReference(reference);
        loan.setLoginId("ada");
        loan.setCustomerId("004711");
        loan.setLoanProductCode("301");
        loan.setLoanAmount(50000.0);
        loan.setTenure(12);
        loan.setDisbursementAccount("1100000011");
        loan.setApprovalStatus(status);
        return loan;
    }
}
