/*
 * Exercises the transfer endpoints through MockMvc while the remote mock answers the outgoing
 * calls to the core and third-party services. Each test queues the outgoing calls it expects with
 * their canned answers, then checks the HTTP reply, remote.verify and the rows in the transaction
 * repository. Intra- and inter-bank transfers share one flow, so most cases run for both kinds,
 * and the transfer and bankAnswers helpers choose the endpoint, body fields and remote path per
 * kind. A balance lookup is queued ahead of each sent transfer. Refused transfers queue no
 * transfer call, and an empty repository shows they are not recorded.
 */
package com.minodex.baascore;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.ExpectedCount.between;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.queryParam;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.dto.request.InterBankTransferRequest;
import com.minodex.baascore.dto.request.IntraBankTransferRequest;
import com.minodex.baascore.entity.Transaction;
import com.minodex.baascore.enums.TransactionStatus;
import com.minodex.baascore.enums.TransactionType;
import com.minodex.baascore.repository.TransactionRepository;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.client.RequestMatcher;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.ResultActions;

class TransferTest extends IntegrationTest {
    /**
     * Base address the core service calls are matched against; THIRD_PARTY hangs the third-party
     * API paths off it.
     */
    private static final String CORE = "http://127.0.0.1:8091";
    private static final String THIRD_PARTY = CORE + "/thirdpartyapiservice/apiservice";

    @Autowired
    private TransactionRepository transactionRepository;

    @BeforeEach
    void adaAndHerAccount() {
        // Every test has ada owning the sender account used in the transfers below.
        account(user("ada", PIN, false), "1100000011");
    }

    @Test
    void listsTheBanks() throws Exception {
        // The bank list is fetched with GET, and its Code and Name entries come back under
        // data.banks with lowercase keys; reading the second entry checks that order is kept.
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/BillsPayment/GetCommercialBanks")))
                .andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("[{\"Code\":\"058\",\"Name\":\"GTBank\"},{\"Code\":\"011\",\"Name\":\"First Bank\"}]", APPLICATION_JSON));

        mvc.perform(as(get("/transfer/banks"), "ada", "GET_COMMERCIAL_BANKS_DETAILS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.banks", hasSize(2)))
                .andExpect(jsonPath("$.data.banks[1].name").value("First Bank"));
    }

    @Test
    void namesAnAccountOfAnotherBank() throws Exception {
        // Checks that the account number and bank code are forwarded in the outgoing JSON body,
        // and that Name and SessionID map to name and sessionID in the reply.
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/Transfer/NameEnquiry")))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AccountNumber").value("0123456789"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.BankCode").value("058"))
                .andRespond(withSuccess("{\"IsSuccessful\":true,\"Name\":\"Ngozi Eze\",\"SessionID\":\"999058001\"}", APPLICATION_JSON));

        mvc.perform(as(get("/transfer/name-enquiry").param("accountNumber", "0123456789").param("bankCode", "058"),
                        "ada", "DO_NAME_ENQUIRY_INTER_BANK"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.name").value("Ngozi Eze"))
                .andExpect(jsonPath("$.data.sessionID").value("999058001"));
    }

    @Test
    void namesAnAccountOfThisBank() throws Exception {
        // The intra-bank lookup sends AccountNo and reports the remote Tier as kyc.
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/Account/AccountEnquiry")))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AccountNo").value("1100000033"))
                .andRespond(withSuccess("{\"IsSuccessful\":true,\"Name\":\"Bola Ade\",\"Tier\":\"2\"}", APPLICATION_JSON));

        mvc.perform(as(get("/transfer/nameEnquiryIntraBank").param("accountNumber", "1100000033"), "ada", "DO_NAME_ENQUIRY_INTRA_BANK"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.name").value("Bola Ade"))
                .andExpect(jsonPath("$.data.kyc").value("2"));
    }

    @Test
    void aNineDigitAccountNumberIsRefusedBeforeBankOne() throws Exception {
        // Nine digits instead of ten is refused with 400; remote.verify with nothing queued
        // confirms the check happens before any outgoing call.
        mvc.perform(as(get("/transfer/nameEnquiryIntraBank").param("accountNumber", "110000003"), "ada", "DO_NAME_ENQUIRY_INTRA_BANK"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid account number"));
        remote.verify();
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void aTransferIsSentInKoboAndRecorded(String kind) throws Exception {
        // A balance of 150,000.00 covers the 10.50 transfer.
        balance("1100000011", "150,000.00");
        // The outgoing amount must be 1050, that is 10.50 times 100 in kobo; the intra API names
        // the field Amount and the inter API amount.
        bankAnswers(kind, "{\"IsSuccessful\":true,\"ResponseCode\":\"00\",\"Reference\":\"FT0001\"}",
                MockRestRequestMatchers.jsonPath(kind.equals("intra") ? "$.Amount" : "$.amount").value("1050"));

        transfer(kind, "ada", "1100000011", "10.50", PIN)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.responseCode").value("00"));

        remote.verify();
        // get(0) relies on this transfer being the only recorded row.
        Transaction transaction = transactionRepository.findAll().get(0);
        assertThat(transaction.getTransactionStatus()).isEqualTo(TransactionStatus.SUCCESSFUL);
        assertThat(transaction.getType()).isEqualTo(kind.equals("intra") ? TransactionType.INTRABANK : TransactionType.INTERBANK);
        // The stored amount stays the caller's string 10.50, not the kobo value, and the remote
        // Reference becomes the retrieval reference number.
        assertThat(transaction.getTransactionAmount()).isEqualTo("10.50");
        assertThat(transaction.getRetrievalReferenceNumber()).isEqualTo("FT0001");
        assertThat(transaction.getLoginId()).isEqualTo("ada");
        assertThat(transaction.getTransactionDate()).isNotNull();
    }

    /**
     * An empty last column reaches the method as null, meaning a 200 reply carrying the remote
     * code. Per the rows: code 00 stores SUCCESSFUL and 06 stores PENDING, both answered 200; 09
     * fails even though IsSuccessful is true and returns the remote ResponseMessage; with
     * IsSuccessful false, 93 gets a fixed KYC message and 51 the remote message.
     */
    @ParameterizedTest
    @CsvSource({
            "intra, true,  00, SUCCESSFUL, ",
            "intra, true,  06, PENDING,    ",
            "intra, true,  09, FAILED,     Not permitted",
            "intra, false, 93, FAILED,     Not permitted. Carryout KYC to be able to make transfers on this account",
            "intra, false, 51, FAILED,     Not permitted",
            "inter, true,  00, SUCCESSFUL, ",
            "inter, true,  06, PENDING,    ",
            "inter, true,  09, FAILED,     Not permitted",
            "inter, false, 93, FAILED,     Not permitted. Carryout KYC to be able to make transfers on this account",
            "inter, false, 51, FAILED,     Not permitted"})
    void theAnswersCodeDecidesTheTransactionStatus(String kind, boolean successful, String code, TransactionStatus stored, String error) throws Exception {
        balance("1100000011", "150,000.00");
        bankAnswers(kind, "{\"IsSuccessful\":" + successful + ",\"ResponseCode\":\"" + code
                + "\",\"ResponseMessage\":\"Not permitted\",\"Reference\":\"FT" + code + "\"}");

        ResultActions answer = transfer(kind, "ada", "1100000011", "100", PIN);

        if (error == null) {
            answer.andExpect(status().isOk()).andExpect(jsonPath("$.data.responseCode").value(code));
        } else {
            answer.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value(error));
        }
        // A row is recorded whatever the outcome, with FT plus the code as its reference, taken
        // from the answer.
        Transaction transaction = transactionRepository.findAll().get(0);
        assertThat(transaction.getTransactionStatus()).isEqualTo(stored);
        assertThat(transaction.getRetrievalReferenceNumber()).isEqualTo("FT" + code);
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void anAmountAboveTheAvailableBalanceIsRefused(String kind) throws Exception {
        // The available balance arrives as a comma-grouped string; 1250.51 exceeds 1,250.50 by one
        // kobo and is refused.
        balance("1100000011", "1,250.50");

        transfer(kind, "ada", "1100000011", "1250.51", PIN)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Insufficient balance"));

        // Only the balance lookup was queued, so verify shows it was made and no transfer call
        // followed.
        remote.verify();
        assertThat(transactionRepository.count()).isZero();
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void theSenderMustGiveTheRightPinOfAnUnblockedUser(String kind) throws Exception {
        // ben's pin is blocked and cid has none, giving three distinct pin failures.
        account(user("ben", PIN, true), "1100000022");
        account(user("cid", null, false), "1100000044");
        // Between 0 and 3 balance lookups are allowed, so the test holds whether the balance is
        // read before or after the pin checks; no transfer call is queued.
        remote.expect(between(0, 3), requestTo(startsWith(CORE + "/api/Account/GetAccountByAccountNumber/")))
                .andRespond(withSuccess("{\"AvailableBalance\":\"150,000.00\"}", APPLICATION_JSON));

        transfer(kind, "ada", "1100000011", "100", "1357").andExpect(jsonPath("$.message").value("Invalid pin"));
        transfer(kind, "ben", "1100000022", "100", PIN).andExpect(jsonPath("$.message").value("Pin is blocked"));
        transfer(kind, "cid", "1100000044", "100", PIN).andExpect(jsonPath("$.message").value("Pin not set"));

        remote.verify();
        assertThat(transactionRepository.count()).isZero();
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void threeWrongPinsInARowBlockTheSender(String kind) throws Exception {
        // Up to four balance lookups, one per attempt, are tolerated.
        remote.expect(between(0, 4), requestTo(startsWith(CORE + "/api/Account/GetAccountByAccountNumber/")))
                .andRespond(withSuccess("{\"AvailableBalance\":\"150,000.00\"}", APPLICATION_JSON));

        for (int i = 0; i < 3; i++) {
            transfer(kind, "ada", "1100000011", "100", "1357").andExpect(jsonPath("$.message").value("Invalid pin"));
        }
        // After three consecutive wrong pins, the correct pin is refused as blocked.
        transfer(kind, "ada", "1100000011", "100", PIN).andExpect(jsonPath("$.message").value("Pin is blocked"));

        remote.verify();
        assertThat(transactionRepository.count()).isZero();
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void aNegativeAmountIsRefusedBeforeItIsRecordedOrSent(String kind) throws Exception {
        // At most one balance lookup is tolerated, so the amount may be rejected before or after
        // the balance is read.
        remote.expect(between(0, 1), requestTo(startsWith(CORE + "/api/Account/GetAccountByAccountNumber/")))
                .andRespond(withSuccess("{\"AvailableBalance\":\"150,000.00\"}", APPLICATION_JSON));

        transfer(kind, "ada", "1100000011", "-100", PIN)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid amount"));

        remote.verify();
        assertThat(transactionRepository.count()).isZero();
    }

    @Test
    void aTransferRequestPrintsNoPin() {
        // The toString of both request types must not contain the pin, so printing a request does
        // not reveal it.
        assertThat(IntraBankTransferRequest.builder().transferPin(PIN).build().toString()).doesNotContain(PIN);
        assertThat(InterBankTransferRequest.builder().transferPin(PIN).build().toString()).doesNotContain(PIN);
    }

    @ParameterizedTest
    @ValueSource(strings = {"intra", "inter"})
    void theSenderAccountMustBelongToTheCaller(String kind) throws Exception {
        account(user("ben", PIN, false), "1100000022");

        // ada names ben's account as sender; it is refused with no outgoing call, since nothing is
        // queued and verify passes.
        transfer(kind, "ada", "1100000022", "100", PIN)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid account number"));

        remote.verify();
        assertThat(transactionRepository.count()).isZero();
    }

    @Test
    void pagesTheCallersTransactionsNewestFirst() throws Exception {
        // Newest first, ada's rows sort as 300 (now), 200 (one day back) and 100 (two days back);
        // ben's newer row must not appear.
        LocalDateTime now = LocalDateTime.now();
        saveTransaction("ada", "100", now.minusDays(2));
        saveTransaction("ada", "300", now);
        saveTransaction("ada", "200", now.minusDays(1));
        saveTransaction("ben", "999", now.plusDays(1));

        // With size 2, page 0 holds 300 and 200, and page 1 holds only 100, so pages are
        // zero-based.
        mvc.perform(as(post("/transfer/transactions").param("page", "0").param("size", "2"), "ada", "GET_TRANSACTIONS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].transactionAmount").value("300"))
                .andExpect(jsonPath("$.data[1].transactionAmount").value("200"));
        mvc.perform(as(post("/transfer/transactions").param("page", "1").param("size", "2"), "ada", "GET_TRANSACTIONS"))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].transactionAmount").value("100"));
    }

    @Test
    void showsOneOfTheCallersTransactions() throws Exception {
        Transaction transaction = saveTransaction("ada", "250", LocalDateTime.now());

        mvc.perform(as(get("/transfer/transaction").param("transactionId", transaction.getId().toString()), "ada", "GET_SINGLE_TRANSACTION"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.transactionAmount").value("250"))
                .andExpect(jsonPath("$.data.transactionStatus").value("SUCCESSFUL"));
        // Another login asking for ada's transaction id gets 404, not the 400 used for other
        // refusals.
        mvc.perform(as(get("/transfer/transaction").param("transactionId", transaction.getId().toString()), "ben", "GET_SINGLE_TRANSACTION"))
                .andExpect(status().isNotFound());
    }

    @Test
    void theAnswersCarryTheTransactionsId() throws Exception {
        String id = saveTransaction("ada", "250", LocalDateTime.now()).getId().toString();

        // Both the page and the single-item answers carry the saved row's id.
        mvc.perform(as(post("/transfer/transactions").param("page", "0").param("size", "1"), "ada", "GET_TRANSACTIONS"))
                .andExpect(jsonPath("$.data[0].id").value(id));
        mvc.perform(as(get("/transfer/transaction").param("transactionId", id), "ada", "GET_SINGLE_TRANSACTION"))
                .andExpect(jsonPath("$.data.id").value(id));
    }

    /**
     * Queues one balance lookup that must carry the given accountNumber query parameter and
     * answers with AvailableBalance as a string, so it also pins down which account is queried.
     */
    private void balance(String accountNumber, String available) {
        remote.expect(requestTo(startsWith(CORE + "/api/Account/GetAccountByAccountNumber/")))
                .andExpect(queryParam("accountNumber", accountNumber))
                .andRespond(withSuccess("{\"AvailableBalance\":\"" + available + "\"}", APPLICATION_JSON));
    }

    /**
     * Queues the POST the transfer should send: picks the intra or inter path, adds any extra
     * matchers such as the amount check, then sets the canned answer. The returned expectation is
     * kept in a variable so the matchers can be added in a loop.
     */
    private void bankAnswers(String kind, String answer, RequestMatcher... checks) {
        String path = kind.equals("intra") ? "/CoreTransactions/LocalFundsTransfer" : "/Transfer/InterbankTransfer";
        var expectation = remote.expect(requestTo(startsWith(THIRD_PARTY + path))).andExpect(method(HttpMethod.POST));
        for (RequestMatcher check : checks) {
            expectation.andExpect(check);
        }
        expectation.andRespond(withSuccess(answer, APPLICATION_JSON));
    }

    /**
     * Builds the body per kind: intra uses sender and beneficiary fields, inter uses payer and
     * receiver fields plus bank code and name. Amount and pin are strings, as a caller would send
     * them. The HashMap copy is needed because Map.of is immutable and putAll on it would throw.
     */
    private ResultActions transfer(String kind, String loginId, String from, String amount, String pin) throws Exception {
        Map<String, Object> body = new HashMap<>(Map.of("amount", amount, "transferPin", pin, "narration", "Rent"));
        if (kind.equals("intra")) {
            body.putAll(Map.of("senderAccountNumber", from, "beneficiaryAccountNumber", "1100000033", "beneficiaryName", "Bola Ade"));
        } else {
            body.putAll(Map.of("payerAccountNumber", from, "payer", "Chidi Okafor", "receiverAccountNumber", "0123456789",
                    "receiverBankCode", "058", "receiverName", "Ngozi Eze", "receivingBankName", "GTBank"));
        }
        // The endpoint becomes /transfer/intra-bank or /transfer/inter-bank, with the matching
        // permission name.
        String permission = kind.equals("intra") ? "DO_INTRA_BANK_FUNDS_TRANSFER" : "DO_INTER_BANK_FUNDS_TRANSFER";
        return mvc.perform(withBody(as(post("/transfer/" + kind + "-bank"), loginId, permission), body));
    }

    /**
     * Writes a successful intra-bank row straight to the repository, bypassing the transfer
     * endpoint, so the listing tests set the login, amount and date themselves.
     */
    private Transaction saveTransaction(String loginId, String amount, LocalDateTime date) {
        return transactionRepository.save(Transaction.builder().loginId(loginId).transactionAmount(amount)
                .transactionDate(date).type(TransactionType.INTRABANK).transactionStatus(TransactionStatus.SUCCESSFUL).build());
    }
}
