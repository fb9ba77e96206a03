/*
 * Base class for the integration tests: it boots the full Spring context with MockMvc and keeps
 * the loan disbursement job off through properties. Before each test it truncates every public
 * table and binds a new fake server to the RestTemplate bean, exposed as remote, which subclasses
 * fill with expectations. Subclasses build requests by chaining as, which adds a signed bearer
 * token, and withBody, which adds JSON. The user and account helpers save fixture rows.
 */
package com.minodex.baascore;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.minodex.baascore.entity.Account;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.repository.AccountRepository;
import com.minodex.baascore.repository.UserRepository;

import io.jsonwebtoken.Jwts;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.bcrypt.BCrypt;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * Runs the whole program against the baascore_test database; the remote servers are faked on
 * the RestTemplate bean. Every test starts with empty tables.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:postgresql://127.0.0.1:5432/baascore_test",
        "cron.loanDisbursement.enabled=false"})
@AutoConfigureMockMvc
public abstract class IntegrationTest {
    // Shared PIN value for subclasses; user hashes whatever PIN it is given.
    protected static final String PIN = "2580";

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected ObjectMapper json;
    @Autowired
    protected UserRepository userRepository;
    @Autowired
    protected AccountRepository accountRepository;
    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private JdbcTemplate jdbc;
    @Value("${auth.jwt.secret}")
    private String secret;

    protected MockRestServiceServer remote;

    @BeforeEach
    void emptyTablesAndFakeRemotes() {
        // Table names are read at run time, so a table added to the schema is emptied too.
        List<String> tables = jdbc.queryForList("select tablename from pg_tables where schemaname = 'public'", String.class);
        // RESTART IDENTITY resets the sequences, so generated ids start at 1 again in each test;
        // the bills test depends on this for its category ids.
        jdbc.execute("TRUNCATE " + String.join(", ", tables) + " RESTART IDENTITY");
        // Rebinding discards expectations left by the previous test. ignoreExpectOrder lets the
        // program make the expected calls in any order.
        remote = MockRestServiceServer.bindTo(restTemplate).ignoreExpectOrder(true).build();
    }

    /** An "Authorization" header value for loginId, carrying the given permissions. */
    protected String bearer(String loginId, String... permissions) {
        // Signed with HS256 using the UTF-8 bytes of the configured secret, so the program can
        // verify it with that same secret. The email and username claims are derived from loginId,
        // companyCode is fixed, and no expiry claim is set.
        return "Bearer " + Jwts.builder()
                .claim("loginId", loginId)
                .claim("email", loginId + "@example.com")
                .claim("username", loginId)
                .claim("companyCode", "MFB001")
                .claim("permissions", List.of(permissions))
                .signWith(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"), Jwts.SIG.HS256)
                .compact();
    }

    // Returns the same builder, so it can be nested inside withBody.
    protected MockHttpServletRequestBuilder as(MockHttpServletRequestBuilder request, String loginId, String... permissions) {
        return request.header(HttpHeaders.AUTHORIZATION, bearer(loginId, permissions));
    }

    protected MockHttpServletRequestBuilder withBody(MockHttpServletRequestBuilder request, Object body) throws Exception {
        // The body is serialized with the context's ObjectMapper, so a Map becomes a JSON object
        // keyed by its entries.
        return request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body));
    }

    // A null pin is stored as null instead of being hashed. BCrypt cost 4 keeps hashing quick.
    // Every user gets the same bankOneCustomerId.
    protected User user(String loginId, String pin, boolean pinBlocked) {
        return userRepository.save(User.builder()
                .loginId(loginId)
                .pin(pin == null ? null : BCrypt.hashpw(pin, BCrypt.gensalt(4)))
                .pinBlocked(pinBlocked)
                .bankOneCustomerId("004711")
                .build());
    }

    protected Account account(User owner, String accountNumber) {
        // Both accountNumber and nuban receive the given number.
        return accountRepository.save(Account.builder()
                .loginId(owner.getLoginId())
                .userId(owner.getId())
                .accountNumber(accountNumber)
                .nuban(accountNumber)
                .customerName("Chidi Okafor")
                .accountType("SAVINGS")
                .build());
    }
}
