/*
 * Covers the loan lifecycle: repayment schedules, saving and then submitting an application,
 * looking up loans and requirements, and managing option lists for tenure, purpose and home
 * ownership. disburseLoan takes no arguments and is run on a timer by SchedulerService. The
 * requests and responses for schedules and applications come from the core-banking DTO package.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.bankone_apis.modules.loan.dto.request.GetLoanRepaymentScheduleRequest;
import com.minodex.baascore.bankone_apis.modules.loan.dto.request.LoanCreationApplication2Request;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.GetLoanRepaymentScheduleResponse;
import com.minodex.baascore.bankone_apis.modules.loan.dto.response.LoanCreationApplication2Response;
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

public interface LoanService {

    GetLoanRepaymentScheduleResponse getLoanRepaymentSchedule(GetLoanRepaymentScheduleRequest req);

    /**
     * Saving and submitting take the same request and return the same response type, so one
     * application object can go through both calls.
     */
    LoanCreationApplication2Response saveLoanApplication(LoanCreationApplication2Request req);
    LoanCreationApplication2Response submitLoanApplication(LoanCreationApplication2Request req);

    GetLoanTenureResponse getLoanTenure();

    GetLoanPurposeResponse getLoanPurpose();

    GetLoansResponse getLoans();

    GetLoanDetailResponse getLoanDetails(String reference);

    SaveLoanRequirementResponse saveLoanRequirement(SaveLoanRequirementRequest req);

    GetLoanRequirementResponse getLoanRequirements();

    /**
     * Returns the user's accounts in a loan context, with no user argument.
     */
    GetUserAccountsResponse getUserAccount();

    /**
     * The code matches LoanRequirementRepository.findByLoanProductCode, which returns a single
     * requirement per product.
     */
    GetLoanRequirementDetailResponse getLoanRequirementDetail(String productCode);
    /**
     * Returns nothing and takes no input, so it must choose which loans to process on its own;
     * SchedulerService calls it on a cron schedule.
     */
    void disburseLoan();

    /**
     * Returns the same application response type as save and submit, so a reopened application
     * comes back in the shape of a submitted one.
     */
    LoanCreationApplication2Response reopenLoanApplication(ReopenLoanApplicationRequest req);

    /**
     * These three create methods add options to the lists that getLoanPurpose, getLoanTenure and
     * getLoanHomeOwner return.
     */
    CreateLoanPurposeResponse createLoanPurpose(CreateLoanPurposeRequest req);
    CreateLoanTenureResponse createLoanTenure(CreateLoanTenureRequest req);
    CreateLoanHomeOwnerResponse createLoanHomeOwner(CreateLoanHomeOwnerRequest req);
    GetLoanHomeOwnerResponse getLoanHomeOwner();
}
