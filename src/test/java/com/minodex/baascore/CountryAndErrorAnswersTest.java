/*
 * Checks the country listing and the status code and JSON message the program returns for several
 * kinds of failure. The failure tests rely on the empty tables the base class leaves: no user,
 * account, transaction or loan exists. None of them registers a remote expectation.
 */
package com.minodex.baascore;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.entity.Country;
import com.minodex.baascore.repository.CountryRepository;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CountryAndErrorAnswersTest extends IntegrationTest {
    @Autowired
    private CountryRepository countryRepository;

    @Test
    void listsTheCountriesInTheTable() throws Exception {
        // Saved in this order; the listing is expected in insertion order, Nigeria first.
        countryRepository.save(Country.builder().countryName("Nigeria").countryCode("NG").build());
        countryRepository.save(Country.builder().countryName("Ghana").countryCode("GH").build());

        mvc.perform(as(get("/country/getCountries"), "ada", "GET_COUNTRIES"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].countryName").value("Nigeria"))
                .andExpect(jsonPath("$.data[1].countryCode").value("GH"));
    }

    @Test
    void badRequestAnswers400WithItsMessage() throws Exception {
        // A nine-digit account number; the request is expected to be refused with 400.
        mvc.perform(as(get("/transfer/name-enquiry").param("accountNumber", "123456789").param("bankCode", "058"),
                        "ada", "DO_NAME_ENQUIRY_INTER_BANK"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid account number"));
    }

    @Test
    void notFoundAnswers404WithItsMessage() throws Exception {
        // Transaction 99 cannot exist in the truncated tables, so 404 is expected.
        mvc.perform(as(get("/transfer/transaction").param("transactionId", "99"), "ada", "GET_SINGLE_TRANSACTION"))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.message").value("Transaction not found"));
    }

    @Test
    void unauthorizedAnswers401WithItsMessage() throws Exception {
        // No Authorization header is sent; 401 is expected to carry its message in the same JSON
        // shape as the other errors.
        mvc.perform(get("/country/getCountries"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.message").value("Unauthorized"));
    }

    @Test
    void apiExceptionAnswers400WithItsMessage() throws Exception {
        // Neither account number has a row after truncation; this path must also end in 400 with a
        // message.
        mvc.perform(withBody(as(post("/transfer/intra-bank"), "ada", "DO_INTRA_BANK_FUNDS_TRANSFER"),
                        Map.of("senderAccountNumber", "1100000011", "beneficiaryAccountNumber", "1100000033", "amount", "10")))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid account number"));
    }

    @Test
    void appExceptionAnswers400WithItsMessage() throws Exception {
        // No loan with this reference exists, yet a 400 is expected here rather than the 404 of
        // the transaction case.
        mvc.perform(as(get("/loan/LN-404/details"), "ada", "VIEW_LOAN_DETAILS"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Loan not found"));
    }
}
