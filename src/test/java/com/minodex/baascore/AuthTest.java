/*
 * Exercises request authorization on the loan endpoints. A missing token, or one signed with
 * another key, is refused with 401; a token lacking the needed permission gets 403 with a message
 * naming it; a valid one reaches the service. It also checks that the list is limited to the
 * token's login and that /loan/tenure answers without any token.
 */
package com.minodex.baascore;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.entity.Loan;
import com.minodex.baascore.repository.LoanRepository;

import io.jsonwebtoken.Jwts;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;

class AuthTest extends IntegrationTest {
    @Autowired
    private LoanRepository loanRepository;

    @Test
    void aCallWithoutTokenIsRefused() throws Exception {
        mvc.perform(get("/loan")).andExpect(status().isUnauthorized());
    }

    @Test
    void aTokenSignedWithAnotherSecretIsRefused() throws Exception {
        // The token has the right claims but a different HMAC-SHA256 key, so signature checking
        // alone must refuse it.
        String forged = Jwts.builder().claim("loginId", "ada").claim("permissions", new String[]{"VIEW_ALL_LOANS"})
                .signWith(new SecretKeySpec("another-secret-another-secret-0123456789".getBytes(StandardCharsets.UTF_8), "HmacSHA256"))
                .compact();
        mvc.perform(get("/loan").header(HttpHeaders.AUTHORIZATION, "Bearer " + forged))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void aTokenWithoutThePermissionIsForbidden() throws Exception {
        // VIEW_LOAN_DETAILS does not stand in for VIEW_ALL_LOANS; the message names the missing
        // permission.
        mvc.perform(as(get("/loan"), "ada", "VIEW_LOAN_DETAILS"))
                .andExpect(status().isForbidden())
                .andExpect(jsonPath("$.message").value("Permission denied: VIEW_ALL_LOANS"));
    }

    @Test
    void aTokenWithThePermissionReachesTheServiceAsItsLogin() throws Exception {
        // Two logins own one loan each, so a list of size one proves the filter by login.
        saveLoan("LN-ADA", "ada");
        saveLoan("LN-BEN", "ben");

        mvc.perform(as(get("/loan"), "ada", "VIEW_ALL_LOANS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].reference").value("LN-ADA"))
                .andExpect(jsonPath("$.data[0].loginId").value("ada"));
    }

    @Test
    void handlersWithoutPermissionStayOpen() throws Exception {
        mvc.perform(get("/loan/tenure")).andExpect(status().isOk());
    }

    /**
     * Sets only reference and loginId; the other Loan fields stay at their defaults.
     */
    private void saveLoan(String reference, String loginId) {
        Loan loan = new Loan();
        loan.setReference(reference);
        loan.setLoginId(loginId);
        loanRepository.save(loan);
    }
}
