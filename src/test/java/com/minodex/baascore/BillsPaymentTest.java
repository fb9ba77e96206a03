/*
 * Exercises the /billsPayment endpoints against seeded catalogue rows and a faked bills vendor.
 * Before each test, billsSettings stores one active provider, two categories, four subcategories
 * and one disco. The base class has already truncated every table with identities restarted, so
 * the two categories get ids 1 and 2, which the subcategory rows and the categoryId "2" requests
 * rely on. Every vendor call goes to the single vendorUrl, and the calls are told apart by the
 * serviceCode body field that vendor matches. Requests go through bills or lookup, which post JSON
 * with a bearer token for "ada" carrying the one permission named by each test.
 */
package com.minodex.baascore;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.bills.entity.BillerCategory;
import com.minodex.baascore.bills.entity.BillerSubCategory;
import com.minodex.baascore.bills.entity.BillsProvider;
import com.minodex.baascore.bills.entity.Disco;
import com.minodex.baascore.bills.enums.ProviderStatus;
import com.minodex.baascore.bills.repository.BillerCategoryRepository;
import com.minodex.baascore.bills.repository.BillerProviderRepository;
import com.minodex.baascore.bills.repository.BillerSubCategoryRepository;
import com.minodex.baascore.bills.repository.DiscoRepository;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.test.web.client.ResponseActions;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.ResultActions;

class BillsPaymentTest extends IntegrationTest {
    /**
     * Provider code written on the provider row and on every category and subcategory row; the
     * categories request filters by it.
     */
    private static final String SHAGO_CODE = "UAHJYTCWWZ5N";

    @Autowired
    private BillerProviderRepository providerRepository;
    @Autowired
    private BillerCategoryRepository categoryRepository;
    @Autowired
    private BillerSubCategoryRepository subCategoryRepository;
    @Autowired
    private DiscoRepository discoRepository;
    /**
     * Vendor endpoint from configuration; vendor matches it as an exact URL.
     */
    @Value("${bills.payment.url}")
    private String vendorUrl;

    /**
     * Kept so tests can change its status or name and save it again.
     */
    private BillsProvider shago;
    /**
     * Generated ids of the seeded rows, captured so requests and assertions use the real values.
     */
    private long mtnAirtime;
    private long mtnData;
    private long prepaid;
    private long dstv;
    private long ikedc;

    @BeforeEach
    void billsSettings() {
        shago = providerRepository.save(BillsProvider.builder()
                .providerName("SHAGO").providerCode(SHAGO_CODE).status(ProviderStatus.ACTIVE).build());
        // These two categories are saved before any subcategory, so after the identity restart
        // they take ids 1 (Airtime) and 2 (Data). The subCategory calls below pass those ids as
        // plain numbers.
        categoryRepository.save(BillerCategory.builder().providerCode(SHAGO_CODE).categoryName("Airtime").hasSubCategory(true).build());
        categoryRepository.save(BillerCategory.builder().providerCode(SHAGO_CODE).categoryName("Data").hasSubCategory(true).build());
        // Flag combinations that the refusal tests depend on: mtnAirtime has neither packages nor
        // validation, mtnData has packages only, and prepaid and dstv need validation only.
        mtnAirtime = subCategory("MTN", 1L, false, false);
        mtnData = subCategory("MTN", 2L, true, false);
        prepaid = subCategory("PREPAID", 3L, false, true);
        dstv = subCategory("DSTV", 4L, false, true);
        ikedc = discoRepository.save(Disco.builder().discoName("IKEDC").discoLocation("Ikeja").build()).getId();
    }

    @Test
    void showsTheActiveProvidersDetails() throws Exception {
        mvc.perform(as(get("/billsPayment/provider/details"), "ada", "GET_ACTIVE_PROVIDER"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.providerName").value("SHAGO"))
                .andExpect(jsonPath("$.data.providerCode").value(SHAGO_CODE))
                .andExpect(jsonPath("$.data.status").value("ACTIVE"));
    }

    @Test
    void listsTheCategoriesOfAProvider() throws Exception {
        // A third category saved under another provider code must stay out of the list, so two
        // rows are expected. Index 1 being Data means the rows are expected in insertion order.
        categoryRepository.save(BillerCategory.builder().providerCode("OTHER").categoryName("Betting").build());
        bills("/categories", "GET_BILLER_CATEGORIES", Map.of("providerCode", SHAGO_CODE))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[1].categoryName").value("Data"))
                .andExpect(jsonPath("$.data[1].hasSubCategory").value(true));
    }

    @Test
    void listsTheBillersOfACategory() throws Exception {
        // Category id 2 is Data, given the save order in billsSettings, and mtnData is the only
        // subcategory under it.
        bills("/billers", "GET_BILLERS", Map.of("categoryId", "2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].id").value(mtnData))
                .andExpect(jsonPath("$.data[0].subCategoryName").value("MTN"))
                .andExpect(jsonPath("$.data[0].hasPackage").value(true));
    }

    @Test
    void listsTheDataBundlesOfANetworkFromTheVendor() throws Exception {
        // Listing bundles calls the vendor with service code VDA and the subcategory name as
        // network. Each item must come back with price as a double amount, code as billerCode and
        // the subcategory name as billerName.
        vendor("VDA").andExpect(MockRestRequestMatchers.jsonPath("$.network").value("MTN"))
                .andRespond(withSuccess("""
                        {"message": "Successful", "status": "200", "product": [
                          {"price": 300, "code": "MTN-1GB-1D", "validity": "1 day", "allowance": "1GB"},
                          {"price": 1000, "code": "MTN-1.5GB-30D", "validity": "30 days", "allowance": "1.5GB"}]}
                        """, APPLICATION_JSON));
        bills("/biller/packages", "GET_BILLER_PACKAGES", Map.of("subCategoryId", String.valueOf(mtnData)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.status").value("200"))
                .andExpect(jsonPath("$.data.productItems", hasSize(2)))
                .andExpect(jsonPath("$.data.productItems[1].amount").value(1000.0))
                .andExpect(jsonPath("$.data.productItems[1].billerCode").value("MTN-1.5GB-30D"))
                .andExpect(jsonPath("$.data.productItems[1].billerName").value("MTN"))
                .andExpect(jsonPath("$.data.productItems[1].validity").value("30 days"))
                .andExpect(jsonPath("$.data.productItems[1].allowance").value("1.5GB"));
        // verify fails if the vendor expectation was never used, so the test also shows the
        // listing came from the vendor call.
        remote.verify();
    }

    @Test
    void listsTheDiscos() throws Exception {
        // No vendor expectation is registered; the list must come from the disco table alone.
        mvc.perform(as(get("/billsPayment/billers/discos"), "ada", "GET_ELECTRICITY_DISCOS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].id").value(ikedc))
                .andExpect(jsonPath("$.data[0].discoName").value("IKEDC"));
    }

    @Test
    void validatesASmartCard() throws Exception {
        // Smart card validation uses service code GDS and sends the subcategory name as type. The
        // product's month value of 1 must be rendered as validity "1 month(s)".
        vendor("GDS").andExpect(MockRestRequestMatchers.jsonPath("$.smartCardNo").value("7027914329"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.type").value("DSTV"))
                .andRespond(withSuccess("""
                        {"message": "Successful", "status": "200", "customerName": "Ngozi Eze", "type": "DSTV",
                         "smartCardNo": "7027914329", "dueDate": "2025-07-15", "balance": "1500.00",
                         "product": [{"name": "DStv Compact", "code": "COMPE36", "price": 15700, "month": 1}]}
                        """, APPLICATION_JSON));
        // Cable validation needs no disco, so lookup leaves discoId out of the body.
        lookup(dstv, "7027914329", null)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.customerName").value("Ngozi Eze"))
                .andExpect(jsonPath("$.data.uniqueCustomerProductNo").value("7027914329"))
                .andExpect(jsonPath("$.data.dueDate").value("2025-07-15"))
                .andExpect(jsonPath("$.data.products[0].code").value("COMPE36"))
                .andExpect(jsonPath("$.data.products[0].price").value(15700.0))
                .andExpect(jsonPath("$.data.products[0].validity").value("1 month(s)"));
        remote.verify();
    }

    @Test
    void validatesAMeterWithItsDisco() throws Exception {
        // Meter validation uses service code AOV. It must send the disco's name, found from
        // discoId, alongside the subcategory name as type.
        vendor("AOV").andExpect(MockRestRequestMatchers.jsonPath("$.meterNo").value("45700000001"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.disco").value("IKEDC"))
                .andExpect(MockRestRequestMatchers.jsonPath("$.type").value("PREPAID"))
                .andRespond(withSuccess("""
                        {"message": "Successful", "status": "200", "disco": "IKEDC", "type": "PREPAID",
                         "meterNo": "45700000001", "accountNo": "IK45700000001", "customerName": "Tunde Bakare",
                         "customerAddress": "12 Allen Avenue, Ikeja", "minimumAmount": "1000"}
                        """, APPLICATION_JSON));
        lookup(prepaid, "45700000001", ikedc)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.customerName").value("Tunde Bakare"))
                .andExpect(jsonPath("$.data.accountNo").value("IK45700000001"))
                .andExpect(jsonPath("$.data.disco").value("IKEDC"))
                .andExpect(jsonPath("$.data.minimumAmount").value("1000"));
        remote.verify();
    }

    @Test
    void withoutAnActiveProviderNothingIsServed() throws Exception {
        // With the only provider made inactive, the categories request is expected to fail with
        // 404 and this specific message.
        shago.setStatus(ProviderStatus.INACTIVE);
        providerRepository.save(shago);
        bills("/categories", "GET_BILLER_CATEGORIES", Map.of("providerCode", SHAGO_CODE))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.message").value("No active provider found"));
    }

    @Test
    void theActiveProviderIsChosenByItsNameIgnoringCase() throws Exception {
        // A lowercase name must still be served. After a rename, the same request must give 404
        // with a message that differs from the inactive case, so an active status alone does not
        // pick the provider.
        shago.setProviderName("shago");
        providerRepository.save(shago);
        bills("/billers", "GET_BILLERS", Map.of("categoryId", "2")).andExpect(status().isOk());

        shago.setProviderName("PAYFAST");
        providerRepository.save(shago);
        bills("/billers", "GET_BILLERS", Map.of("categoryId", "2"))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.message").value("Provider not found"));
    }

    @Test
    void aSubCategoryWithoutPackagesIsRefused() throws Exception {
        // mtnAirtime was seeded with hasPackage false.
        bills("/biller/packages", "GET_BILLER_PACKAGES", Map.of("subCategoryId", String.valueOf(mtnAirtime)))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("This subcategory does not have packages"));
    }

    @ParameterizedTest
    @CsvSource({"GDS, 307", "GDS, 300", "AOV, 307", "AOV, 300"})
    void aVendorRefusalIsAnInvalidAccount(String serviceCode, String vendorStatus) throws Exception {
        // Four rows pair both validating service codes with the two non-200 statuses 307 and 300.
        // Each must become 400 "Invalid Customer Account Id", whatever message the vendor sends.
        vendor(serviceCode).andRespond(withSuccess(
                "{\"message\": \"Invalid Smart Card Number\", \"status\": \"" + vendorStatus + "\"}", APPLICATION_JSON));
        // GDS rows use dstv with no disco and AOV rows use prepaid with ikedc, so each row reaches
        // the vendor call it set up.
        boolean cable = serviceCode.equals("GDS");
        lookup(cable ? dstv : prepaid, "1234567890", cable ? null : ikedc)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Invalid Customer Account Id"));
        // verify shows the vendor was really called, so the 400 comes from the vendor's reply and
        // not from an earlier local check.
        remote.verify();
    }

    @Test
    void aPrepaidLookupNeedsADisco() throws Exception {
        // No vendor expectation is registered, so the 400 with this message is expected without
        // any vendor call.
        lookup(prepaid, "45700000001", null)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Disco Id is required"));
    }

    @Test
    void aSubCategoryWithoutValidationIsRefused() throws Exception {
        // mtnAirtime was seeded with requiresValidation false.
        lookup(mtnAirtime, "08031234567", null)
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("This subcategory does not require validation"));
    }

    /**
     * Sets hasPackageLookup to the same value as hasPackage and returns the generated id.
     */
    private long subCategory(String name, Long categoryId, boolean hasPackage, boolean requiresValidation) {
        return subCategoryRepository.save(BillerSubCategory.builder().subCategoryName(name).categoryId(categoryId)
                .providerCode(SHAGO_CODE).hasPackage(hasPackage).hasPackageLookup(hasPackage)
                .requiresValidation(requiresValidation).build()).getId();
    }

    /**
     * Matches only the URL, POST and serviceCode; callers chain any further body matchers and the
     * response.
     */
    private ResponseActions vendor(String serviceCode) {
        return remote.expect(requestTo(vendorUrl)).andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.serviceCode").value(serviceCode));
    }

    private ResultActions bills(String path, String permission, Object body) throws Exception {
        // Every bills endpoint is tested as a POST with a JSON body, under login "ada" holding
        // exactly one permission.
        return mvc.perform(withBody(as(post("/billsPayment" + path), "ada", permission), body));
    }

    /**
     * Map.of rejects null values, so when discoId is null the discoId entry is left out of the
     * body rather than put in with a null value.
     */
    private ResultActions lookup(long subCategoryId, String customerNo, Long discoId) throws Exception {
        Map<String, String> body = discoId == null
                ? Map.of("subCategoryId", String.valueOf(subCategoryId), "uniqueCustomerProductNo", customerNo)
                : Map.of("subCategoryId", String.valueOf(subCategoryId), "uniqueCustomerProductNo", customerNo,
                        "discoId", String.valueOf(discoId));
        return bills("/lookup-validate", "BILLS_PAYMENT_LOOKUP", body);
    }
}
