/*
 * Drives the loan endpoints end to end through MockMvc. Reference data (tenures, purposes, home
 * ownership types and product requirements) is created and listed, and loan applications go
 * through draft save, submission, reopening and detail lookup. Each test starts from the rows
 * seeded in loanSettings and the login ada. The application helper builds a body that passes every
 * rule, and tests change one field at a time to hit a single rule. The save and submit helpers
 * pick the endpoint and permission name, so each test reads as caller actions followed by checks
 * on the JSON status, data or message.
 */
package com.minodex.baascore;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.minodex.baascore.entity.LoanPurpose;
import com.minodex.baascore.entity.LoanRequirement;
import com.minodex.baascore.entity.LoanTenure;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.repository.LoanPurposeRepository;
import com.minodex.baascore.repository.LoanRequirementRepository;
import com.minodex.baascore.repository.LoanTenureRepository;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.ResultActions;

class LoanTest extends IntegrationTest {
    @Autowired
    private LoanTenureRepository loanTenureRepository;
    @Autowired
    private LoanPurposeRepository loanPurposeRepository;
    @Autowired
    private LoanRequirementRepository loanRequirementRepository;

    /**
     * Kept from setup so the threshold test reads the same special-approval amount the product was
     * saved with, rather than repeating the literal.
     */
    private LoanRequirement requirement;

    /**
     * Seeds two tenures, one purpose and the requirement for product 301 that every application()
     * body refers to. Its maxLoanTenure of 12, bankStatementRequired flag, moratium of 2 and
     * special-approval amount of 1,000,000.0 are what the tenure, document, details and threshold
     * tests check against. The list sizes asserted later (3 tenures, 2 purposes, 2 requirements)
     * count these seeded rows plus the one each test adds.
     */
    @BeforeEach
    void loanSettings() {
        loanTenureRepository.save(LoanTenure.builder().tenure(12).description("12 months").build());
        loanTenureRepository.save(LoanTenure.builder().tenure(24).description("24 months").build());
        loanPurposeRepository.save(new LoanPurpose("Business expansion", "Grow a business"));
        requirement = loanRequirementRepository.save(LoanRequirement.builder()
                .loanProductCode("301").bankStatementRequired(true).maxLoanTenure(12)
                .minAmountForSpecialApproval(1_000_000.0).interestRate(5.0).moratium(2).build());
        // ada gets the shared PIN with the last flag false; the blocked-pin test passes true here
        // to create a caller whose pin is already blocked.
        user("ada", PIN, false);
    }

    @Test
    void createsAndListsTenuresAndRefusesADuplicate() throws Exception {
        mvc.perform(withBody(as(post("/loan/tenure/create"), "ada", "CREATE_LOAN_TENURE"), Map.of("tenure", 6, "description", "6 months")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.tenure").value("6"))
                .andExpect(jsonPath("$.data.createdBy").value("ada"));
        // Three entries: the two seeded tenures plus the 6-month one just created.
        mvc.perform(get("/loan/tenure")).andExpect(jsonPath("$.data", hasSize(3)));
        // Same tenure value 6 with a different description is still refused, so uniqueness is on
        // the tenure number, not on the whole row.
        mvc.perform(withBody(as(post("/loan/tenure/create"), "ada", "CREATE_LOAN_TENURE"), Map.of("tenure", 6, "description", "half a year")))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Loan tenure already exists"));
    }

    @Test
    void createsAndListsPurposesAndRefusesADuplicate() throws Exception {
        mvc.perform(withBody(as(post("/loan/purpose/create"), "ada", "CREATE_LOAN_PURPOSE"), Map.of("purpose", "School fees")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.purpose").value("School fees"));
        // Two entries: the seeded purpose plus the one just created.
        mvc.perform(get("/loan/purpose")).andExpect(jsonPath("$.data", hasSize(2)));
        mvc.perform(withBody(as(post("/loan/purpose/create"), "ada", "CREATE_LOAN_PURPOSE"), Map.of("purpose", "School fees")))
                .andExpect(jsonPath("$.message").value("Loan purpose already exists"));
    }

    @Test
    void createsAndListsHomeOwnershipsAndRefusesADuplicate() throws Exception {
        mvc.perform(withBody(as(post("/loan/homeowner/create"), "ada", "CREATE_HOME_OWNERSHIP"), Map.of("ownershipType", "Tenant")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.ownershipType").value("Tenant"));
        // No ownership type is seeded, so the first entry is the one just created.
        mvc.perform(get("/loan/homeowner")).andExpect(jsonPath("$.data[0].ownershipType").value("Tenant"));
        mvc.perform(withBody(as(post("/loan/homeowner/create"), "ada", "CREATE_HOME_OWNERSHIP"), Map.of("ownershipType", "Tenant")))
                .andExpect(jsonPath("$.message").value("Home ownership type already exists"));
    }

    @Test
    void savesListsAndDetailsALoanRequirement() throws Exception {
        mvc.perform(withBody(as(post("/loan/requirement"), "ada", "SAVE_LOAN_REQUIREMENT"),
                        Map.of("loanProductCode", "302", "cacRequired", true, "maxLoanTenure", 24, "interestRate", 4.5)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.loanProductCode").value("302"));
        // Two requirements: the seeded product 301 plus 302.
        mvc.perform(as(get("/loan/requirements"), "ada", "VIEW_LOAN_REQUIREMENTS"))
                .andExpect(jsonPath("$.data", hasSize(2)));
        mvc.perform(as(get("/loan/requirements/302/detail"), "ada", "VIEW_LOAN_REQUIREMENT_DETAIL"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.cacRequired").value(true))
                .andExpect(jsonPath("$.data.maxLoanTenure").value(24));
        // An unknown product code answers with a not-found message in the body instead of data.
        mvc.perform(as(get("/loan/requirements/999/detail"), "ada", "VIEW_LOAN_REQUIREMENT_DETAIL"))
                .andExpect(jsonPath("$.message").value("Loan requirement not found"));
    }

    @Test
    void savesADraftApplication() throws Exception {
        // A plain save keeps the application as a draft: status APPLICATION_IN_PROGRESS and still
        // editable.
        save("ada", application("LN-1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.reference").value("LN-1"))
                .andExpect(jsonPath("$.data.approvalStatus").value("APPLICATION_IN_PROGRESS"))
                .andExpect(jsonPath("$.data.editable").value(true));
    }

    @Test
    void submitsAnApplicationForApproval() throws Exception {
        // Submitting moves the application to READY_FOR_APPROVAL and locks editing; 50000 is below
        // the product's 1,000,000.0 threshold, so no special approval is flagged.
        submit("ada", application("LN-1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.approvalStatus").value("READY_FOR_APPROVAL"))
                .andExpect(jsonPath("$.data.editable").value(false))
                .andExpect(jsonPath("$.data.requireSpecialApproval").value(false));
        // The request body carries no moratium, so the 2 in the details comes from the seeded
        // requirement for product 301.
        mvc.perform(as(get("/loan/LN-1/details"), "ada", "VIEW_LOAN_DETAILS"))
                .andExpect(jsonPath("$.data.moratium").value("2"));
    }

    @Test
    void anAmountAtTheThresholdNeedsSpecialApproval() throws Exception {
        Map<String, Object> application = application("LN-1");
        // Puts the amount at exactly 1,000,000.0, so the check is inclusive: an amount equal to
        // the threshold already needs special approval.
        application.put("loanAmount", requirement.getMinAmountForSpecialApproval());
        submit("ada", application).andExpect(jsonPath("$.data.requireSpecialApproval").value(true));
    }

    @Test
    void reopensASubmittedApplication() throws Exception {
        submit("ada", application("LN-1"));
        // Reopening with a remark returns the application to APPLICATION_IN_PROGRESS and editable,
        // and the save that follows proves edits are accepted again.
        mvc.perform(withBody(as(post("/loan/loanApplication/reopen"), "ada", "REOPEN_LOAN_APPLICATION"),
                        Map.of("loanReference", "LN-1", "remark", "Add a guarantor")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.approvalStatus").value("APPLICATION_IN_PROGRESS"))
                .andExpect(jsonPath("$.data.editable").value(true));
        save("ada", application("LN-1")).andExpect(status().isOk());
    }

    @Test
    void aSubmittedApplicationCannotBeEdited() throws Exception {
        submit("ada", application("LN-1"));
        // After submission the same reference cannot be saved as a draft again; the request fails
        // with 400.
        save("ada", application("LN-1"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("This loan application can no longer be edited"));
    }

    @Test
    void anotherLoginCannotEditTheApplication() throws Exception {
        user("ben", PIN, false);
        save("ada", application("LN-1"));
        // A different login saving the same reference gets the same not-editable message, so an
        // application started by one login is not writable by another.
        save("ben", application("LN-1"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("This loan application can no longer be edited"));
    }

    @Test
    void listsMyLoansAndShowsOneLoansDetails() throws Exception {
        save("ada", application("LN-1"));
        Map<String, Object> application = application("LN-2");
        // LN-2 differs from LN-1 only in accepting the terms, which the details then echo back.
        application.put("termsAndConditionAccepted", true);
        save("ada", application);
        mvc.perform(as(get("/loan"), "ada", "VIEW_ALL_LOANS")).andExpect(jsonPath("$.data", hasSize(2)));
        // The details report createdBy as a value other than the login id, unlike the tenure
        // endpoint, which returned the plain login.
        mvc.perform(as(get("/loan/LN-2/details"), "ada", "VIEW_LOAN_DETAILS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.reference").value("LN-2"))
                .andExpect(jsonPath("$.data.loanAmount").value(50000.0))
                .andExpect(jsonPath("$.data.approvalStatus").value("APPLICATION_IN_PROGRESS"))
                .andExpect(jsonPath("$.data.termsAndConditionAccepted").value(true))
                .andExpect(jsonPath("$.data.createdBy").value("ada@example.com"));
        // ben owns no LN-2, so the lookup is scoped to the caller and fails with 400 "Loan not
        // found" instead of showing ada's loan.
        mvc.perform(as(get("/loan/LN-2/details"), "ben", "VIEW_LOAN_DETAILS"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Loan not found"));
    }

    @Test
    void listsTheCallersAccounts() throws Exception {
        User ada = userRepository.findByLoginId("ada").orElseThrow();
        account(ada, "1100000011");
        // ben also owns an account, yet only ada's single account is listed, so the listing
        // filters by caller.
        account(user("ben", PIN, false), "1100000033");
        mvc.perform(as(get("/loan/user/accounts"), "ada", "VIEW_USER_ACCOUNTS"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].accountNumber").value("1100000011"))
                .andExpect(jsonPath("$.data[0].customerName").value("Chidi Okafor"));
    }

    @Test
    void aRequiredDocumentMustBeGiven() throws Exception {
        Map<String, Object> application = application("LN-1");
        // Product 301 has bankStatementRequired set, so dropping the document makes submission
        // fail.
        application.remove("bankStatement");
        submit("ada", application).andExpect(jsonPath("$.message").value("Bank statement is required"));
    }

    @Test
    void theTenureCannotExceedTheProductsMaximum() throws Exception {
        Map<String, Object> application = application("LN-1");
        // 24 exceeds the product's maxLoanTenure of 12, and the message quotes that maximum.
        application.put("tenure", 24);
        submit("ada", application).andExpect(jsonPath("$.message").value("Loan tenure cannot be more than 12 months"));
    }

    @Test
    void theSubmissionNeedsTheRightPin() throws Exception {
        Map<String, Object> application = application("LN-1");
        application.put("pin", "1357");
        submit("ada", application).andExpect(jsonPath("$.message").value("Invalid transaction pin"));
        // A wrong pin and an absent pin give different messages.
        application.remove("pin");
        submit("ada", application).andExpect(jsonPath("$.message").value("Transaction pin is required"));
    }

    @Test
    void threeWrongPinsInARowBlockThePin() throws Exception {
        Map<String, Object> wrongPin = application("LN-1");
        wrongPin.put("pin", "1357");
        submit("ada", wrongPin);
        submit("ada", wrongPin);
        // After two wrong pins a correct one succeeds; the next three wrong pins all still report
        // an invalid pin, and only the fourth attempt reports a block, so failures are counted in
        // a row and the count restarts after a success.
        submit("ada", application("LN-1")).andExpect(status().isOk());
        // LN-1 is already submitted here, yet the answers are pin errors rather than the
        // not-editable message, so the pin is checked before editability.
        for (int i = 0; i < 3; i++) {
            submit("ada", wrongPin).andExpect(jsonPath("$.message").value("Invalid transaction pin"));
        }
        // Even the correct pin is now refused with the block message.
        submit("ada", application("LN-1")).andExpect(jsonPath("$.message").value("Pin is blocked"));
    }

    @Test
    void aBlockedPinCannotSubmit() throws Exception {
        // Passing true creates ben with his pin already blocked.
        user("ben", PIN, true);
        submit("ben", application("LN-1")).andExpect(jsonPath("$.message").value("Pin is blocked"));
    }

    @Test
    void aCustomerWithoutPinCannotSubmit() throws Exception {
        // A null pin gives "Pin not set" rather than an invalid-pin answer.
        user("ben", null, false);
        submit("ben", application("LN-1")).andExpect(jsonPath("$.message").value("Pin not set"));
    }

    /**
     * Builds a body that passes every submission rule for product 301: tenure 12 equals the
     * maximum, 50000 is below the special-approval amount, the bank statement is present and the
     * pin is PIN. A mutable HashMap lets tests put or remove single fields.
     */
    private Map<String, Object> application(String reference) {
        Map<String, Object> application = new HashMap<>();
        application.put("reference", reference);
        application.put("loanProductCode", "301");
        application.put("loanAmount", 50000);
        application.put("tenure", 12);
        application.put("purpose", "Business expansion");
        application.put("disbursementAccount", "1100000011");
        application.put("bankStatement", "statements/ada-2026.pdf");
        application.put("pin", PIN);
        return application;
    }

    /**
     * Posts the body as a draft save for the given login with the SAVE_LOAN_APPLICATION permission
     * name.
     */
    private ResultActions save(String loginId, Map<String, Object> application) throws Exception {
        return mvc.perform(withBody(as(post("/loan/loanApplication/save"), loginId, "SAVE_LOAN_APPLICATION"), application));
    }

    /**
     * Posts the body as a submission for the given login with the SUBMIT_LOAN_APPLICATION
     * permission name.
     */
    private ResultActions submit(String loginId, Map<String, Object> application) throws Exception {
        return mvc.perform(withBody(as(post("/loan/loanApplication/submit"), loginId, "SUBMIT_LOAN_APPLICATION"), application));
    }
}
