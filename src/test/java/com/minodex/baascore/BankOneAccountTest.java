/*
 * Checks that the /testAccountCont endpoints pass each call on to the third-party account service
 * and map its PascalCase reply into the camelCase data envelope of the response. Each test first
 * registers an expectation on the shared fake server remote. The expectation matches the path, the
 * HTTP method, the token and chosen JSON body fields, and supplies a canned reply. The test then
 * drives the endpoint through mvc and asserts on the mapped JSON. The base class rebinds remote
 * before every test, so each test sets up its own expectation; the two BVN tests share theirs
 * through bvnAnswer.
 */
package com.minodex.baascore;

import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.queryParam;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.client.match.MockRestRequestMatchers;

class BankOneAccountTest extends IntegrationTest {
    /**
     * Base URL of the faked service; most tests match it with startsWith, so the query string
     * after the path does not affect the match.
     */
    private static final String THIRD_PARTY = "http://127.0.0.1:8091/thirdpartyapiservice/apiservice";
    /**
     * Token the test expects the program to send; it must equal the one the program is configured
     * with, or none of the body and query matchers succeed.
     */
    private static final String TOKEN = "local-bankone-token";

    @Test
    void enquiresAnAccount() throws Exception {
        // The token must travel twice, once as the authtoken query parameter and once as
        // AuthenticationCode in the body. A request that lacks either matches no expectation, and
        // the fake server rejects it.
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/Account/AccountEnquiry")))
                .andExpect(method(HttpMethod.POST))
                .andExpect(queryParam("authtoken", TOKEN))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AccountNo").value("1100000011"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AuthenticationCode").value(TOKEN))
                .andRespond(withSuccess("""
                        {"Name":"Chidi Okafor","NUBAN":"1100000011","AvailableBalance":150000.5,"Tier":"2",
                         "IsSuccessful":true,"PNDStatus":"InActive"}""", APPLICATION_JSON));

        // The reply keys NUBAN, AvailableBalance and PNDStatus must come back as nuban,
        // availableBalance and pndStatus, so these checks cover the renaming as well as the
        // values.
        mvc.perform(withBody(post("/testAccountCont/accountEnquiry"), Map.of("AccountNo", "1100000011")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.name").value("Chidi Okafor"))
                .andExpect(jsonPath("$.data.nuban").value("1100000011"))
                .andExpect(jsonPath("$.data.availableBalance").value(150000.5))
                .andExpect(jsonPath("$.data.pndStatus").value("InActive"));
    }

    @Test
    void getsACustomersBvnDetails() throws Exception {
        // Registers the BVN reply. The endpoint must wrap it with requestStatus and
        // responseMessage at the top level and the details under bvnDetails.
        bvnAnswer();

        mvc.perform(withBody(post("/testAccountCont/getCustomerBvnDetails"), Map.of("BVN", "22334455667")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.requestStatus").value(true))
                .andExpect(jsonPath("$.data.responseMessage").value("Successful"))
                .andExpect(jsonPath("$.data.bvnDetails.lastName").value("Okafor"));
    }

    @Test
    void reportsAValidBvnAsValid() throws Exception {
        // Same setup as the previous test; only isBvnValid from the reply is checked here, exposed
        // as bvnValid.
        bvnAnswer();

        mvc.perform(withBody(post("/testAccountCont/getCustomerBvnDetails"), Map.of("BVN", "22334455667")))
                .andExpect(jsonPath("$.data.bvnValid").value(true));
    }

    @Test
    void listsTheCommercialBanks() throws Exception {
        // Only the path and the GET method are matched for this call; no token matcher is set.
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/BillsPayment/GetCommercialBanks")))
                .andExpect(method(HttpMethod.GET))
                .andRespond(withSuccess("[{\"Code\":\"058\",\"Name\":\"GTBank\",\"Status\":true}]", APPLICATION_JSON));

        // Posted without a body. The one-element reply array must come back as data.banks, with
        // Code mapped to code.
        mvc.perform(post("/testAccountCont/getCommercialBanks"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.banks", hasSize(1)))
                .andExpect(jsonPath("$.data.banks[0].code").value("058"));
    }

    @ParameterizedTest
    @CsvSource({
            "freezeAccount,   /Account/FreezeAccount",
            "unfreezeAccount, /Account/UnfreezeAccount",
            "freezeStatus,    /Account/CheckFreezeStatus",
            "placeLien,       /Account/PlaceLien",
            "removeLien,      /Account/UnPlaceLien",
            "lienStatus,      /Account/CheckLienStatus",
            "activatePND,     /Account/ActivatePND",
            "deactivatePND,   /Account/DeactivatePND",
            "pndStatus,       /Account/CheckPostNoDebitStatus"})
    void postsEachAccountRestrictionToItsOwnPath(String endpoint, String bankOnePath) throws Exception {
        // Unlike the startsWith matches above, requestTo here compares the whole URL string, so
        // the path must be exact and authtoken must be the only query parameter.
        remote.expect(requestTo(THIRD_PARTY + bankOnePath + "?authtoken=" + TOKEN))
                .andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AccountNo").value("1100000011"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.AuthenticationCode").value(TOKEN))
                .andRespond(withSuccess("{\"RequestStatus\":\"true\",\"ResponseDescription\":\"Done " + endpoint
                        + "\",\"ResponseStatus\":\"Successful\"}", APPLICATION_JSON));

        // The body holds every field any of the nine operations might use, but only AccountNo and
        // the token are checked on the outgoing call. RequestStatus is a string in this reply,
        // unlike the boolean in the BVN reply, and it must pass through unchanged as "true".
        mvc.perform(withBody(post("/testAccountCont/" + endpoint),
                        Map.of("AccountNo", "1100000011", "ReferenceID", "REF-1", "Amount", "5000", "Reason", "Court order")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.requestStatus").value("true"))
                .andExpect(jsonPath("$.data.responseDescription").value("Done " + endpoint))
                .andExpect(jsonPath("$.data.responseStatus").value("Successful"));
    }

    /**
     * In the BVN lookup the token goes in a body field named Token rather than AuthenticationCode,
     * and no query parameter is matched.
     */
    private void bvnAnswer() {
        remote.expect(requestTo(startsWith(THIRD_PARTY + "/Account/BVN/GetBVNDetails")))
                .andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.BVN").value("22334455667"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.Token").value(TOKEN))
                .andRespond(withSuccess("""
                        {"RequestStatus":true,"ResponseMessage":"Successful","isBvnValid":true,
                         "bvnDetails":{"BVN":"22334455667","FirstName":"Chidi","LastName":"Okafor"}}""", APPLICATION_JSON));
    }
}
