/*
 * Exposes the loan HTTP API under /loan: application save, submit and reopen, repayment schedules,
 * loan listings and details, lookup lists for tenure, purpose and home ownership with their create
 * endpoints, requirement maintenance and user accounts. Each handler delegates directly to
 * LoanService, apart from the product list, which goes to BankOneProductService; only the
 * repayment-schedule handler reshapes its input first. Access is declared per method through
 * @Permission codes, and the product, tenure, purpose and home-ownership GET lists carry none.
 * Bodies marked @Valid pass bean validation before any service call.
 */
package com.minodex.baascore.controller;

import com.minodex.baascore.auth.Permission;
import com.minodex.baascore.bankone_apis.modules.loan.dto.request.GetLoanRepaymentScheduleRequest;
import com.minodex.baascore.bankone_apis.modules.loan.dto.request.LoanCreationApplication2Request;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.GetLoanRepaymentScheduleResponse;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.LoanCreationApplication2Response;
import com.minodex.baascore.bankone_apis.modules.product.dto.response.GetProductResponse;
import com.minodex.baascore.bankone_apis.modules.product.service.BankOneProductService;
import com.minodex.baascore.dto.request.CreateLoanHomeOwnerRequest;
import com.minodex.baascore.dto.request.CreateLoanPurposeRequest;
import com.minodex.baascore.dto.request.CreateLoanTenureRequest;
import com.minodex.baascore.dto.request.ReopenLoanApplicationRequest;
import com.minodex.baascore.dto.request.SaveLoanRequirementRequest;
import com.minodex.baascore.dto.response.CreateLoanHomeOwnerResponse;
import com.minodex.baascore.dto.response.CreateLoanPurposeResponse;
import com.minodex.baascore.dto.response.CreateLoanTenureResponse;
import com.minodex.baascore.dto.response.GetLoanDetailResponse;
import com.minodex.baascore.dto.response.GetLoanHomeOwnerResponse;
import com.minodex.baascore.dto.response.GetLoanPurposeResponse;
import com.minodex.baascore.dto.response.GetLoanRequirementDetailResponse;
import com.minodex.baascore.dto.response.GetLoanRequirementResponse;
import com.minodex.baascore.dto.response.GetLoanTenureResponse;
import com.minodex.baascore.dto.response.GetLoansResponse;
import com.minodex.baascore.dto.response.GetUserAccountsResponse;
import com.minodex.baascore.dto.response.SaveLoanRequirementResponse;
import com.minodex.baascore.service.LoanService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/loan")
public class LoanController {

    /**
     * Handles every loan route except the product list.
     */
    private final LoanService loanService;
    /**
     * Used only by getLoanProduct, which reads products from this service rather than from
     * LoanService.
     */
    private final BankOneProductService bankOneProductService;

    /**
     * Spring supplies both services through this constructor, letting the fields stay final.
     */
    public LoanController(LoanService loanService, BankOneProductService bankOneProductService) {
        this.loanService = loanService;
        this.bankOneProductService = bankOneProductService;
    }

    @Permission("VIEW_LOAN_REPAYMENT_SCHEDULE")
    @Operation(summary = "Get Loan Repayment Schedule")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Repayment Schedule",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanRepaymentScheduleResponse.class))),
    })
    @GetMapping(value = "/loanRepaymentSchedule")
    public GetLoanRepaymentScheduleResponse getLoanRepaymentSchedule(@RequestParam(value = "loanReference") String loanReference) {
        // Wraps the query value in the GetLoanRepaymentScheduleRequest that
        // LoanService.getLoanRepaymentSchedule takes; loanReference is a required parameter, so a
        // request without it is rejected with 400 before this line runs.
        GetLoanRepaymentScheduleRequest request = GetLoanRepaymentScheduleRequest.builder().loanReference(loanReference).build();
        return loanService.getLoanRepaymentSchedule(request);
    }

    /**
     * Save and submit take the same LoanCreationApplication2Request body and return the same type
     * but need separate permissions and call different service methods, so whatever distinguishes
     * the two lives in LoanService.
     */
    @Permission("SAVE_LOAN_APPLICATION")
    @Operation(summary = "Save Loan Application")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Save Loan Application",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = LoanCreationApplication2Response.class))),
    })
    @PostMapping(value = "/loanApplication/save")
    public LoanCreationApplication2Response saveLoanApplication(@Valid @RequestBody LoanCreationApplication2Request request) {
        // @Valid runs bean validation on the bound body first; a constraint failure raises
        // MethodArgumentNotValidException and the service is not called.
        return loanService.saveLoanApplication(request);
    }

    @Permission("SUBMIT_LOAN_APPLICATION")
    @Operation(summary = "Submit Loan Application")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Submit Loan Application",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = LoanCreationApplication2Response.class))),
    })
    @PostMapping(value = "/loanApplication/submit")
    public LoanCreationApplication2Response submitLoanApplication(@Valid @RequestBody LoanCreationApplication2Request request) {
        // Same body validation as save; only the permission code and the service method differ.
        return loanService.submitLoanApplication(request);
    }

    @Permission("REOPEN_LOAN_APPLICATION")
    @Operation(summary = "Reopen Loan Application")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Reopen Loan Application",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = LoanCreationApplication2Response.class))),
    })
    @PostMapping(value = "/loanApplication/reopen")
    public LoanCreationApplication2Response reopenLoanApplication(@Valid @RequestBody ReopenLoanApplicationRequest request) {
        // Reopen takes its own ReopenLoanApplicationRequest but answers with the response type
        // shared with save and submit.
        return loanService.reopenLoanApplication(request);
    }

    @Operation(summary = "Get Loan Products")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Products",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetProductResponse.class))),
    })
    @GetMapping(value = "/products")
    public GetProductResponse getLoanProduct() {
        // The literal true is passed straight to BankOneProductService.getProduct, and its effect
        // is decided there.
        return bankOneProductService.getProduct(true);
    }

    @Permission("CREATE_LOAN_TENURE")
    @Operation(summary = "Create Loan Tenure")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Create Loan Tenure",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = CreateLoanTenureResponse.class))),
    })
    @PostMapping(value = "/tenure/create")
    public CreateLoanTenureResponse createLoanTenure(@Valid @RequestBody CreateLoanTenureRequest request) {
        // The validated body goes straight to LoanService, and the created tenure comes back as
        // CreateLoanTenureResponse.
        return loanService.createLoanTenure(request);
    }

    @Operation(summary = "Get Loan Tenure")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Tenure",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanTenureResponse.class))),
    })
    @GetMapping(value = "/tenure")
    public GetLoanTenureResponse getLoanTenure() {
        return loanService.getLoanTenure();
    }

    @Operation(summary = "Get Loan Purpose")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Purpose",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanPurposeResponse.class))),
    })
    @GetMapping(value = "/purpose")
    public GetLoanPurposeResponse getLoanPurpose() {
        return loanService.getLoanPurpose();
    }

    @Operation(summary = "Get Loan Home Ownerships")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Home Ownerships",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanHomeOwnerResponse.class))),
    })
    @GetMapping(value = "/homeowner")
    public GetLoanHomeOwnerResponse getLoanHomeOwnerResponse() {
        // Mapped to GET /loan/homeowner and backed by LoanService.getLoanHomeOwner.
        return loanService.getLoanHomeOwner();
    }

    /**
     * Each create endpoint pairs with a GET list above: purpose with /loan/purpose and home
     * ownership with /loan/homeowner.
     */
    @Permission("CREATE_LOAN_PURPOSE")
    @Operation(summary = "Create Loan Purpose")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Create Loan Purpose",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = CreateLoanPurposeResponse.class))),
    })
    @PostMapping(value = "/purpose/create")
    public CreateLoanPurposeResponse createLoanPurpose(@Valid @RequestBody CreateLoanPurposeRequest request) {
        return loanService.createLoanPurpose(request);
    }

    @Permission("CREATE_HOME_OWNERSHIP")
    @Operation(summary = "Add Home Ownership")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Add Home Ownership",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = CreateLoanHomeOwnerResponse.class))),
    })
    @PostMapping(value = "/homeowner/create")
    public CreateLoanHomeOwnerResponse createLoanHomeOwner(@Valid @RequestBody CreateLoanHomeOwnerRequest request) {
        // The permission code here is CREATE_HOME_OWNERSHIP, without the LOAN_ segment that the
        // tenure and purpose create codes carry.
        return loanService.createLoanHomeOwner(request);
    }

    @Permission("VIEW_ALL_LOANS")
    @Operation(summary = "Get All Loans")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get All Loans",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoansResponse.class))),
    })
    @GetMapping
    public GetLoansResponse getLoans(){
        return loanService.getLoans();
    }

    @Permission("VIEW_LOAN_DETAILS")
    @Operation(summary = "Get Loan Details")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Details",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanDetailResponse.class))),
    })
    @GetMapping(value = "/{loanReference}/details")
    public GetLoanDetailResponse getLoanDetails(@PathVariable("loanReference") String loanReference){
        // loanReference is taken from the path, as in GET /loan/ABC123/details, and passed on
        // unchanged.
        return loanService.getLoanDetails(loanReference);
    }

    @Permission("VIEW_LOAN_REQUIREMENTS")
    @Operation(summary = "Get All Loan Requirements")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get All Loan Requirements",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanRequirementResponse.class))),
    })
    @GetMapping(value = "/requirements")
    public GetLoanRequirementResponse getLoanRequirements(){
        // This listing takes no filter; one product's requirements come from the detail route
        // below.
        return loanService.getLoanRequirements();
    }

    @Permission("VIEW_LOAN_REQUIREMENT_DETAIL")
    @Operation(summary = "Get Loan Requirement Detail")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Loan Requirement Detail",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetLoanRequirementDetailResponse.class))),
    })
    @GetMapping("/requirements/{loanProductCode}/detail")
    public GetLoanRequirementDetailResponse getLoanRequirementDetail(@PathVariable("loanProductCode") String loanProductCode){
        // loanProductCode is the path segment between /requirements/ and /detail, passed on
        // unchanged.
        return loanService.getLoanRequirementDetail(loanProductCode);
    }

    @Permission("SAVE_LOAN_REQUIREMENT")
    @Operation(summary = "Save Loan Requirement")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Save Loan Requirement",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = SaveLoanRequirementResponse.class))),
    })
    @PostMapping("/requirement")
    public SaveLoanRequirementResponse saveLoanRequirement(@RequestBody SaveLoanRequirementRequest request){
        // The body is not marked @Valid, so unlike the other POST handlers here no bean validation
        // runs before the service gets it.
        return loanService.saveLoanRequirement(request);
    }

    @Permission("VIEW_USER_ACCOUNTS")
    @Operation(summary = "Get User Accounts")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get User Accounts",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetUserAccountsResponse.class))),
    })
    @GetMapping("/user/accounts")
    public GetUserAccountsResponse getUserAccounts(){
        // Takes no request input; any choice of which accounts to return is made inside
        // LoanService.getUserAccount.
        return loanService.getUserAccount();
    }
}
