/*
 * Checks the airtime endpoints end to end against a mocked bills vendor. Each test scripts the
 * vendor call it expects, posts to the application, checks what comes back and then verifies the
 * vendor was called as scripted. The vendor URL comes from the bills.payment.url property, so the
 * expectations follow whatever that property holds in the test setup.
 */
package com.minodex.baascore;

import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.client.match.MockRestRequestMatchers;

class AirtimeTest extends IntegrationTest {
    @Value("${bills.payment.url}")
    private String vendorUrl;

    @Test
    void vendsAirtime() throws Exception {
        // The outgoing body must carry serviceCode QAB, the phone and vend_type VTU; the vendor's
        // lowercase keys still bind through the case-insensitive mapper.
        remote.expect(requestTo(vendorUrl)).andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.serviceCode").value("QAB"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.phone").value("08031234567"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.vend_type").value("VTU"))
                .andRespond(withSuccess("""
                        {"message": "Successful", "status": "200", "amount": 500.0, "transId": "17190000000001",
                         "type": "VTU", "date": "2025-06-30 10:15:00", "phone": "08031234567"}
                        """, APPLICATION_JSON));
        // The amount goes in as the string 500 and comes back from the vendor as the double 500.0,
        // wrapped under data in the application's answer.
        mvc.perform(withBody(post("/airtime/vendAirtime"), Map.of("serviceCode", "QAB", "phone", "08031234567",
                        "amount", "500", "vend_type", "VTU", "network", "MTN", "request_id", "884201")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.status").value("200"))
                .andExpect(jsonPath("$.data.amount").value(500.0))
                .andExpect(jsonPath("$.data.transId").value("17190000000001"))
                .andExpect(jsonPath("$.data.phone").value("08031234567"));
        // Fails the test if the scripted vendor call was never made.
        remote.verify();
    }

    @Test
    void looksUpTheDataBundlesOfANetwork() throws Exception {
        // Only serviceCode VDA and the network are checked in the outgoing body.
        remote.expect(requestTo(vendorUrl)).andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.serviceCode").value("VDA"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.network").value("GLO"))
                .andRespond(withSuccess("""
                        {"message": "Successful", "status": "200", "product": [
                          {"price": 500, "code": "GLO-1.35GB-14D", "validity": "14 days", "allowance": "1.35GB"}]}
                        """, APPLICATION_JSON));
        // The bundle list answer is not wrapped: status and product sit at the top level, and the
        // integer price 500 reads back as 500.0.
        mvc.perform(withBody(post("/airtime/dataBundleLookup"), Map.of("serviceCode", "VDA", "phone", "", "network", "GLO")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("200"))
                .andExpect(jsonPath("$.product[0].code").value("GLO-1.35GB-14D"))
                .andExpect(jsonPath("$.product[0].price").value(500.0))
                .andExpect(jsonPath("$.product[0].allowance").value("1.35GB"));
        remote.verify();
    }
}
