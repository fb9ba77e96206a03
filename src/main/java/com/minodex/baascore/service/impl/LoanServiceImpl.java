/*
 * Handles a customer's loan application from draft to booking in core banking, plus the lookup
 * lists and per-product rules that applications are checked against. Drafts and submissions both
 * pass through setLoan, which loads or creates a Loan by reference, refuses loans of another login
 * id or locked ones, and copies the request onto it. Submission also checks the product's
 * LoanRequirement and the transaction PIN in validateLoan, then locks the loan;
 * reopenLoanApplication unlocks it. disburseLoan reads APPROVED loans and books each on its own
 * thread, using loansBeingDisbursed to keep two calls from booking the same loan at once. A
 * successful booking stores the loan account and marks the loan CLOSED.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.bankone_apis.exception.AppException;
import com.minodex.baascore.bankone_apis.modules.loan.BankOneLoanService;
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
import com.minodex.baascore.entity.Account;
import com.minodex.baascore.entity.Loan;
import com.minodex.baascore.entity.LoanHomeOwner;
import com.minodex.baascore.entity.LoanPurpose;
import com.minodex.baascore.entity.LoanRequirement;
import com.minodex.baascore.entity.LoanTenure;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.enums.ApprovalStatus;
import com.minodex.baascore.exception.ApiException;
import com.minodex.baascore.repository.AccountRepository;
import com.minodex.baascore.repository.LoanHomeOwnerRepository;
import com.minodex.baascore.repository.LoanPurposeRepository;
import com.minodex.baascore.repository.LoanRepository;
import com.minodex.baascore.repository.LoanRequirementRepository;
import com.minodex.baascore.repository.LoanTenureRepository;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.service.LoanService;
import com.minodex.baascore.service.MessageService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LoanServiceImpl implements LoanService {
    private  static final Logger log = LoggerFactory.getLogger(LoanServiceImpl.class);
    private final ModelMapper modelMapper;
    private final LoanRepository loanRepository;
    private final LoanPurposeRepository loanPurposeRepository;
    private final LoanHomeOwnerRepository loanHomeOwnerRepository;
    private final LoanTenureRepository loanTenureRepository;
    private final UserRepository userRepository;
    private final LoanRequirementRepository loanRequirementRepository;
    private final AccountRepository accountRepository;
    private final MessageService messageService;
    /**
     * Core banking client, used to fetch repayment schedules and to book approved loans in
     * disburseLoan.
     */
    private final BankOneLoanService coreBankingService;
    /**
     * Ids of the loans whose booking in core banking has not ended yet; a later cron run skips them.
     */
    private final Set<Long> loansBeingDisbursed = ConcurrentHashMap.newKeySet();

    public LoanServiceImpl(ModelMapper modelMapper, LoanRepository loanRepository,
                           LoanPurposeRepository loanPurposeRepository, LoanHomeOwnerRepository loanHomeOwnerRepository,
                           LoanTenureRepository loanTenureRepository,
                           UserRepository userRepository,
                           LoanRequirementRepository loanRequirementRepository,
                           MessageService messageService, AccountRepository accountRepository,
                           BankOneLoanService coreBankingService) {
        this.modelMapper = modelMapper;
        this.loanRepository = loanRepository;
        this.loanPurposeRepository = loanPurposeRepository;
        this.loanHomeOwnerRepository = loanHomeOwnerRepository;
        this.loanTenureRepository = loanTenureRepository;
        this.userRepository = userRepository;
        this.loanRequirementRepository = loanRequirementRepository;
        this.accountRepository = accountRepository;
        this.messageService = messageService;
        this.coreBankingService = coreBankingService;
    }

    /**
     * Shared by saveLoanApplication and submitLoanApplication: the reference decides between a new
     * loan and an update, and callers then set status, editability and lookup values on the result
     * before saving.
     */
    private Loan setLoan(LoanCreationApplication2Request request){
        // First try to find an existing loan based on reference
        Loan loan = loanRepository.findByReference(request.getReference());
        // No loan with this reference yet: start an editable one with creation audit fields from
        // the caller's token.
        if (loan == null){
            loan = new Loan();
            loan.setEditable(true);
            loan.setCreatedDate(LocalDateTime.now());
            loan.setCreatedBy(RequestUtil.getAuthToken().getEmail());
        }else{
            // A loan that exists under another login id is refused with the same message as a
            // locked loan, so the caller does not learn whether the reference belongs to someone
            // else.
            if (!Objects.equals(loan.getLoginId(), RequestUtil.getAuthToken().getLoginId())) {
                throw new AppException(messageService.getMessage("Loan.NotEditable"));
            }
            loan.setUpdatedDate(LocalDateTime.now());
            loan.setUpdatedBy(RequestUtil.getAuthToken().getEmail());
        }
        // A new loan was just made editable, so only an existing loan locked by
        // submitLoanApplication can fail here.
        if (!loan.isEditable()) {
            throw new AppException(messageService.getMessage("Loan.NotEditable"));
        }
        // Each field below is assigned from the request with no null check, so every value the
        // request carries, null included, is passed to the setter.
        loan.setBusinessName(request.getBusinessName());
        loan.setBusinessEmail(request.getBusinessEmail());
        loan.setBusinessAddress(request.getBusinessAddress());
        loan.setBusinessRole(request.getBusinessRole());
        loan.setCac(request.getCac());
        loan.setBankStatement(request.getBankStatement());
        loan.setGovtIssuedId(request.getGovtIssuedId());
        loan.setUtilityBill(request.getUtilityBill());
        loan.setLoanProductCode(request.getLoanProductCode());
        loan.setComment(request.getComment());
        loan.setDisbursementAccount(request.getDisbursementAccount());
        loan.setLoanAmount(request.getLoanAmount());
        loan.setHasExistingLoanWithOtherInstitution(request.getHasExistingLoanWithOtherInstitution());
        loan.setHomeOwner(request.getHomeOwner());
        // For an existing loan this value already matched the check above; for a new loan it
        // records the owner.
        loan.setLoginId(RequestUtil.getAuthToken().getLoginId());
        loan.setMonthlyIncome(request.getMonthlyIncome());
        loan.setNoOfDependent(request.getNoOfDependent());
        loan.setPurpose(request.getPurpose());
        loan.setReference(request.getReference());
        loan.setSalaryStatement(request.getSalaryStatement());
        loan.setGuarantor(request.getGuarantor());
        loan.setGuarantorIdCard(request.getGuarantorIdCard());
        loan.setGuarantorPassport(request.getGuarantorPassport());
        loan.setWorkIdCard(request.getWorkIdCard());
        loan.setConfirmationLetter(request.getConfirmationLetter());
        loan.setRemitaApplicationEvidence(request.getRemitaApplicationEvidence());
        loan.setTenure(request.getTenure());
        loan.setTermsAndConditionAccepted(request.getTermsAndConditionAccepted());
        return loan;
    }
    @Override
    public GetLoanRepaymentScheduleResponse getLoanRepaymentSchedule(GetLoanRepaymentScheduleRequest request) {
        Loan loan = loanRepository.findByReference(request.getLoanReference());
        if (loan == null || !Objects.equals(loan.getLoginId(), RequestUtil.getAuthToken().getLoginId())) {
            throw new AppException(messageService.getMessage("Loan.NotFound"));
        }
        return this.coreBankingService.getLoanRepaymentSchedule(loan.getLoanAccount());
    }
    @Override
    public LoanCreationApplication2Response saveLoanApplication(LoanCreationApplication2Request request) {
        request.sanitize();
        LoanTenure loanTenure = null;
        LoanPurpose loanPurpose = null;
        User user = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId())
                .orElse(null);
        if (user == null) {
            throw new AppException(messageService.getMessage("Loan.Customer.NotFound"));
        }
        // The product code is required even for a draft.
        if (request.getLoanProductCode() == null) {
            throw new AppException(messageService.getMessage("loan.loanProductCode.required"));
        }
        // A null tenure or one of 0 or less skips the lookup and is stored as 0 below; for
        // example, tenure -3 saves tenure 0.
        if (request.getTenure() != null && request.getTenure() > 0) {
            loanTenure = loanTenureRepository.findByTenureOrDescription(request.getTenure(), null);
            if (loanTenure == null) {
                throw new AppException(messageService.getMessage("LoanTenure.NotFound"));
            }
        }
        if (request.getPurpose() != null) {
            loanPurpose = loanPurposeRepository.findByPurpose(request.getPurpose());
            if (loanPurpose == null) {
                throw new AppException(messageService.getMessage("LoanPurpose.NotFound"));
            }
        }
        LoanHomeOwner loanHomeOwner = null;
        // A home-owner value of only spaces counts as absent and is stored as null.
        if (request.getHomeOwner() != null && !"".equals(request.getHomeOwner().trim())) {
            loanHomeOwner = loanHomeOwnerRepository.findByOwnershipType(request.getHomeOwner());
            if (loanHomeOwner == null) {
                throw new AppException(messageService.getMessage("LoanHomeOwner.NotFound"));
            }
        }
        // Throws if the reference belongs to another login id or to a submitted loan that has not
        // been reopened.
        Loan loan = setLoan(request);
        loan.setCompanyCode(RequestUtil.getAuthToken().getCompanyCode());
        loan.setLoginId(RequestUtil.getAuthToken().getLoginId());
        // Drafts stay editable, so they can be saved again or submitted.
        loan.setEditable(true);
        // Saving resets the status to in progress, even for a loan that already existed.
        loan.setApprovalStatus(ApprovalStatus.APPLICATION_IN_PROGRESS);
        loan.setCustomerId(user.getBankOneCustomerId());
        loan.setTenure(loanTenure == null ? 0 : loanTenure.getTenure());
        loan.setPurpose(loanPurpose == null ? null : loanPurpose.getPurpose());
        loan.setHomeOwner(loanHomeOwner == null ? null : loanHomeOwner.getOwnershipType());
        // Cleared on every draft save; only submission works out this flag from the product's
        // threshold.
        loan.setRequireSpecialApproval(false);
        loanRepository.save(loan);
        LoanCreationApplication2Response response = new LoanCreationApplication2Response();
        response.setData(modelMapper.map(loan, LoanCreationApplication2Response.Data.class));
        return response;
    }

    /**
     * Validate and submit a loan application for approval
     *
     * @param request the request object
     * @return LoanCreationApplication2Response the response object
     */
    @Override
    // ApiException is thrown only by validateLoan, before any write; committing then keeps the
    // count of wrong PINs.
    @Transactional(isolation = Isolation.SERIALIZABLE, noRollbackFor = ApiException.class)
    public LoanCreationApplication2Response submitLoanApplication(LoanCreationApplication2Request request) {
        // Lookups run first, then validateLoan, then setLoan. A field or PIN error therefore
        // surfaces before any ownership or editability error for the reference.
        request.sanitize();
        User user = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId())
                .orElse(null);
        if (user == null) {
            throw new AppException(messageService.getMessage("Loan.Customer.NotFound"));
        }
        // The product code is used here before validateLoan checks it for null, so a request
        // without one ends with Loan.Requirement.NotFound unless the repository matches a null
        // code.
        LoanRequirement loanRequirement = loanRequirementRepository.findByLoanProductCode(request.getLoanProductCode());
        if (loanRequirement == null) {
            throw new AppException(messageService.getMessage("Loan.Requirement.NotFound"));
        }
        // Unlike a draft save, tenure and purpose must match existing lookup rows.
        LoanTenure loanTenure = loanTenureRepository.findByTenureOrDescription(request.getTenure(),null);
        if (loanTenure == null) {
            throw new AppException(messageService.getMessage("LoanTenure.NotFound"));
        }
        LoanPurpose loanPurpose = loanPurposeRepository.findByPurpose(request.getPurpose());
        if (loanPurpose == null) {
            throw new AppException(messageService.getMessage("LoanPurpose.NotFound"));
        }
        LoanHomeOwner loanHomeOwner = null;
        // Home ownership stays optional here; whether it is needed is checked against the
        // requirement flag in validateLoan.
        if (request.getHomeOwner() != null && !request.getHomeOwner().trim().equals("")) {
            loanHomeOwner = loanHomeOwnerRepository.findByOwnershipType(request.getHomeOwner());
            if (loanHomeOwner == null) {
                throw new AppException(messageService.getMessage("LoanHomeOwner.NotFound"));
            }
        }
        // Throws on the first rule broken, before the loan is loaded or changed.
        validateLoan(request, loanRequirement,user);

        Loan loan = setLoan(request);
        loan.setCompanyCode(RequestUtil.getAuthToken().getCompanyCode());
        loan.setLoginId(RequestUtil.getAuthToken().getLoginId());
        // Locks the loan, so setLoan refuses any later save or submission until
        // reopenLoanApplication runs.
        loan.setEditable(false);
        // The threshold is inclusive: with a threshold of 500000, an amount of 500000 needs
        // special approval and 499999 does not.
        loan.setRequireSpecialApproval(request.getLoanAmount() >= loanRequirement.getMinAmountForSpecialApproval());
        loan.setApprovalStatus(ApprovalStatus.READY_FOR_APPROVAL);
        loan.setTenure(loanTenure.getTenure());
        loan.setCustomerId(user.getBankOneCustomerId());
        loan.setTenure(loanTenure.getTenure());
        loan.setPurpose(loanPurpose.getPurpose());
        loan.setHomeOwner(loanHomeOwner == null ? null : loanHomeOwner.getOwnershipType());
        // The pricing and repayment terms are copied from the product's requirement at submission
        // and stored on the loan.
        loan.setComputationMode(loanRequirement.getComputationMode());
        loan.setInterestRate(loanRequirement.getInterestRate());
        loan.setMoratium(loanRequirement.getMoratium());
        loan.setPrincipalPaymentFrequency(loanRequirement.getPrincipalPaymentFrequency());
        loan.setInterestPaymentFrequency(loanRequirement.getInterestPaymentFrequency());

        loanRepository.save(loan);
        LoanCreationApplication2Response response = new LoanCreationApplication2Response();
        response.setData(modelMapper.map(loan, LoanCreationApplication2Response.Data.class));
        return response;
    }

    @Override
    public GetLoanTenureResponse getLoanTenure() {
        GetLoanTenureResponse response = new GetLoanTenureResponse();
        response.setData(new ArrayList<>());
        List<LoanTenure> loanTenures = loanTenureRepository.findAll();
        for (LoanTenure loanTenure : loanTenures) {
            response.getData().add(modelMapper.map(loanTenure, GetLoanTenureResponse.Data.class));
        }
        return response;
    }

    @Override
    public GetLoanPurposeResponse getLoanPurpose() {
        GetLoanPurposeResponse response = new GetLoanPurposeResponse();
        response.setData(new ArrayList<>());
        List<LoanPurpose> loanPurposes = loanPurposeRepository.findAll();
        for (LoanPurpose loanPurpose : loanPurposes) {
            response.getData().add(modelMapper.map(loanPurpose, GetLoanPurposeResponse.Data.class));
        }
        return response;
    }

    /**
     * get loan list by loginId
     *
     * @return the loans of the current user
     */
    @Override
    public GetLoansResponse getLoans() {
        // Only loans whose stored login id equals the caller's are returned.
        GetLoansResponse response = new GetLoansResponse();
        response.setData(new ArrayList<>());
        log.info("RequestUtil.getAuthToken().getLoginId(): {}", RequestUtil.getAuthToken().getLoginId());
        final List<Loan> loans = loanRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId());
        for (Loan loan : loans){
            response.getData().add(modelMapper.map(loan, GetLoansResponse.Data.class));
        }
        return response;
    }

    /**
     * get loan details by reference
     * @param loanReference the loan reference
     * @return the GetLoanDetailResponse
     */
    @Override
    public GetLoanDetailResponse getLoanDetails(String loanReference) {
        // A missing loan and one owned by another login id both give Loan.NotFound.
        GetLoanDetailResponse response = new GetLoanDetailResponse();
        final Loan existing = loanRepository.findByReference(loanReference);
        if (existing == null || !Objects.equals(existing.getLoginId(), RequestUtil.getAuthToken().getLoginId())) {
            throw new AppException(messageService.getMessage("Loan.NotFound"));
        }
        response.setData(modelMapper.map(existing,GetLoanDetailResponse.Data.class));
        return response;
    }

    @Override
    public SaveLoanRequirementResponse saveLoanRequirement(SaveLoanRequirementRequest request) {
        LoanRequirement loanRequirement = loanRequirementRepository.findByLoanProductCode(request.getLoanProductCode());
        if (loanRequirement == null) {
            // Create new instance
            loanRequirement = modelMapper.map(request,LoanRequirement.class);
            loanRequirement.setPrincipalPaymentFrequency(request.getPrincipalPaymentFrequency());
            loanRequirement.setInterestPaymentFrequency(request.getInterestPaymentFrequency());
            loanRequirement.setHomeOwnerRequired(request.isHomeOwnerRequired());
        } else {
            // For existing loanRequirement, manually update fields
            modelMapper.map(request, loanRequirement); // Use ModelMapper for most properties
            // The same three fields are set explicitly after mapping in both branches, so they
            // always take the request's values whatever the mapper matched.
            loanRequirement.setPrincipalPaymentFrequency(request.getPrincipalPaymentFrequency());
            loanRequirement.setInterestPaymentFrequency(request.getInterestPaymentFrequency());
            loanRequirement.setHomeOwnerRequired(request.isHomeOwnerRequired());
        }
        loanRequirement = loanRequirementRepository.save(loanRequirement);
        SaveLoanRequirementResponse response = new SaveLoanRequirementResponse();
        response.setData(modelMapper.map(loanRequirement, SaveLoanRequirementResponse.Data.class));
        return response;
    }
    @Override
    public GetLoanRequirementResponse getLoanRequirements() {
        GetLoanRequirementResponse response = new GetLoanRequirementResponse();
        response.setData(new ArrayList<>());
        List<LoanRequirement> loanRequirements = loanRequirementRepository.findAll();
        for (LoanRequirement loanRequirement : loanRequirements) {
            response.getData().add(modelMapper.map(loanRequirement, GetLoanRequirementResponse.Data.class));
        }
        return response;
    }
    /**
     * Checks run in a fixed order and the first failure throws: core required fields, maximum
     * tenure, document and detail flags from the requirement, and finally the amount and PIN.
     */
    private void validateLoan(LoanCreationApplication2Request request,
                              LoanRequirement loanRequirement, User user) {

        // These null checks apply to every product, whatever its requirement flags say.
        if (request.getLoanAmount() == null) {
            throw new AppException(messageService.getMessage("Loan.Amount.Required"));
        }
        if (request.getLoanProductCode() == null) {
            throw new AppException(messageService.getMessage("Loan.LoanProductCode.Required"));
        }
        if (request.getTenure() == null) {
            throw new AppException(messageService.getMessage("Loan.Tenure.Required"));
        }
        if (request.getPurpose() == null) {
            throw new AppException(messageService.getMessage("Loan.Purpose.Required"));
        }
        if (request.getDisbursementAccount() == null) {
            throw new AppException(messageService.getMessage("Loan.DisbursementAccount.Required"));
        }
        if (request.getReference() == null) {
            throw new AppException(messageService.getMessage("Loan.Reference.Required"));
        }

        // The maximum is inclusive: with a maximum of 12, tenure 12 passes, and tenure 13 fails
        // with {0} in the message replaced by 12.
        if (request.getTenure().compareTo(loanRequirement.getMaxLoanTenure()) > 0) {
            throw new AppException(messageService.getMessage("Loan.MaxTenure")
                    .replace("{0}", String.valueOf(loanRequirement.getMaxLoanTenure())));
        }
        // For the text checks, isBlank treats null, empty and whitespace-only values as missing;
        // for example, a bank statement of " " fails when required.
        if (loanRequirement.isBankStatementRequired() && StringUtils.isBlank(request.getBankStatement())) {
            throw new AppException(messageService.getMessage("Loan.BankStatement.Required"));
        }
        if (loanRequirement.isCacRequired() && StringUtils.isBlank(request.getCac())) {
            throw new AppException(messageService.getMessage("Loan.CAC.Required"));
        }
        if (loanRequirement.isBusinessAddressRequired() && StringUtils.isBlank(request.getBusinessAddress())) {
            throw new AppException(messageService.getMessage("Loan.BusinessAddress.Required"));
        }
        if (loanRequirement.isBusinessEmailRequired() && StringUtils.isBlank(request.getBusinessEmail())) {
            throw new AppException(messageService.getMessage("Loan.BusinessEmail.Required"));
        }
        // For this field and the others checked with == null, any non-null value passes, including
        // false or 0.
        if (loanRequirement.isHasExistingLoanWithOtherInstitutionRequired() && request.getHasExistingLoanWithOtherInstitution() == null) {
            throw new AppException(messageService.getMessage("Loan.HasExistingLoanWithOtherInstitution.Required"));
        }
        if (loanRequirement.isBusinessNameRequired() && StringUtils.isBlank(request.getBusinessName())) {
            throw new AppException(messageService.getMessage("Loan.BusinessName.Required"));
        }
        if (loanRequirement.isBusinessRoleRequired() && StringUtils.isBlank(request.getBusinessRole())) {
            throw new AppException(messageService.getMessage("Loan.BusinessRole.Required"));
        }
        if (loanRequirement.isNoOfDependentRequired() && request.getNoOfDependent() == null) {
            throw new AppException(messageService.getMessage("Loan.NoOfDependent.Required"));
        }
        if (loanRequirement.isGovtIssuedIdRequired() && StringUtils.isBlank(request.getGovtIssuedId())) {
            throw new AppException(messageService.getMessage("Loan.GovtIssuedId.Required"));
        }
        // Only null fails here, so a blank home-owner value passes this check.
        if (loanRequirement.isHomeOwnerRequired() && request.getHomeOwner() == null) {
            throw new AppException(messageService.getMessage("Loan.HomeOwner.Required"));
        }
        if (loanRequirement.isMonthlyIncomeRequired() && request.getMonthlyIncome() == null) {
            throw new AppException(messageService.getMessage("Loan.MonthlyIncome.Required"));
        }
        // When required, the flag must be true; both null and false fail.
        if (loanRequirement.isTermsAndConditionAcceptedRequired() && (request.getTermsAndConditionAccepted() == null || !request.getTermsAndConditionAccepted())) {
            throw new AppException(messageService.getMessage("Loan.TermsAndCondition.Required"));
        }
        if (loanRequirement.isUtilityBillRequired() && StringUtils.isBlank(request.getUtilityBill())) {
            throw new AppException(messageService.getMessage("Loan.UtilityBill.Required"));
        }
        if (loanRequirement.isSalaryStatementRequired() && StringUtils.isBlank(request.getSalaryStatement())) {
            throw new AppException(messageService.getMessage("Loan.SalaryStatement.Required"));
        }
        if (loanRequirement.isGuarantorRequired() && StringUtils.isBlank(request.getGuarantor())) {
            throw new AppException(messageService.getMessage("Loan.Guarantor.Required"));
        }
        if (loanRequirement.isGuarantorIdCardRequired() && StringUtils.isBlank(request.getGuarantorIdCard())) {
            throw new AppException(messageService.getMessage("Loan.GuarantorIdCard.Required"));
        }
        if (loanRequirement.isGuarantorPassportRequired() && StringUtils.isBlank(request.getGuarantorPassport())) {
            throw new AppException(messageService.getMessage("Loan.GuarantorPassport.Required"));
        }
        if (loanRequirement.isWorkIdCardRequired() && StringUtils.isBlank(request.getWorkIdCard())) {
            throw new AppException(messageService.getMessage("Loan.WorkIdCard.Required"));
        }
        if (loanRequirement.isConfirmationLetterRequired() && StringUtils.isBlank(request.getConfirmationLetter())) {
            throw new AppException(messageService.getMessage("Loan.ConfirmationLetter.Required"));
        }
        if (loanRequirement.isRemitaApplicationRequired() && StringUtils.isBlank(request.getRemitaApplicationEvidence())) {
            throw new AppException(messageService.getMessage("Loan.RemitaApplication.Required"));
        }

        // PIN validation
        if (request.getPin() == null || request.getPin().isEmpty()) {
            // PIN-stage failures throw ApiException, not AppException, which the transaction
            // settings on submitLoanApplication treat differently.
            throw new ApiException("Transaction pin is required");
        } else if (request.getLoanAmount().doubleValue() == 0) {
            throw new ApiException("Loan Amount cannot be zero");
        } else if (user.getPin() == null) {
            throw new ApiException("Pin not set");
        } else if (user.isPinBlocked()) {
            throw new ApiException("Pin is blocked");
        } else if (!user.checkPin(request.getPin())) {
            throw new ApiException("Invalid transaction pin");
        }
    }

    @Override
    public GetUserAccountsResponse getUserAccount() {
        String loginId = RequestUtil.getAuthToken().getLoginId();
        User user = userRepository.findByLoginId(loginId)
                .orElse(null);
        if (user == null) {
            throw new AppException(messageService.getMessage("User.LoginId.NotFound"));
        }
        GetUserAccountsResponse response = new GetUserAccountsResponse();
        response.setData(new ArrayList<>());
        List<Account> accounts = accountRepository.findByLoginIdOrUserId(loginId, user.getId());
        for (Account account : accounts) {
            response.getData().add(modelMapper.map(account, GetUserAccountsResponse.Data.class));
        }
        return response;
    }
    @Override
    public CreateLoanPurposeResponse createLoanPurpose(CreateLoanPurposeRequest request) {
        LoanPurpose loanPurpose  = loanPurposeRepository.findByPurpose(request.getPurpose());
        if (loanPurpose != null) {
            throw new AppException(messageService.getMessage("LoanPurpose.Exist"));
        }
        loanPurpose = modelMapper.map(request, LoanPurpose.class);
        loanPurpose.setCreatedBy(RequestUtil.getAuthToken().getUsername());
        loanPurpose.setCreatedDate(LocalDateTime.now());
        loanPurpose = loanPurposeRepository.save(loanPurpose);
        CreateLoanPurposeResponse response = new CreateLoanPurposeResponse();
        response.setData(modelMapper.map(loanPurpose, CreateLoanPurposeResponse.Data.class));
        return response;
    }
    @Override
    public CreateLoanTenureResponse createLoanTenure(CreateLoanTenureRequest request) {
        LoanTenure loanTenure  = loanTenureRepository.findByTenureOrDescription(request.getTenure(), request.getDescription());
        if (loanTenure != null) {
            throw new AppException(messageService.getMessage("LoanTenure.Exist"));
        }
        loanTenure = modelMapper.map(request, LoanTenure.class);
        loanTenure.setCreatedBy(RequestUtil.getAuthToken().getUsername());
        loanTenure.setCreatedDate(LocalDateTime.now());
        loanTenure = loanTenureRepository.save(loanTenure);
        CreateLoanTenureResponse response = new CreateLoanTenureResponse();
        response.setData(modelMapper.map(loanTenure, CreateLoanTenureResponse.Data.class));
        return response;
    }
    @Override
    public CreateLoanHomeOwnerResponse createLoanHomeOwner(CreateLoanHomeOwnerRequest request) {
        LoanHomeOwner loanHomeOwner  = loanHomeOwnerRepository.findByOwnershipType(request.getOwnershipType());
        if (loanHomeOwner != null) {
            throw new AppException(messageService.getMessage("LoanHomeOwner.Exist"));
        }
        loanHomeOwner = modelMapper.map(request, LoanHomeOwner.class);
        loanHomeOwner.setCreatedBy(RequestUtil.getAuthToken().getUsername());
        loanHomeOwner.setCreatedDate(LocalDateTime.now());
        loanHomeOwner = loanHomeOwnerRepository.save(loanHomeOwner);
        CreateLoanHomeOwnerResponse response = new CreateLoanHomeOwnerResponse();
        response.setData(modelMapper.map(loanHomeOwner, CreateLoanHomeOwnerResponse.Data.class));
        return response;
    }
    @Override
    public GetLoanHomeOwnerResponse getLoanHomeOwner() {
        GetLoanHomeOwnerResponse response = new GetLoanHomeOwnerResponse();
        response.setData(new ArrayList<>());
        List<LoanHomeOwner> loanHomeOwners = loanHomeOwnerRepository.findAll();
        for (LoanHomeOwner loanHomeOwner : loanHomeOwners) {
            response.getData().add(modelMapper.map(loanHomeOwner, GetLoanHomeOwnerResponse.Data.class));
        }
        return response;
    }
    @Override
    public GetLoanRequirementDetailResponse getLoanRequirementDetail(String loanProductCode) {
        LoanRequirement loanRequirement = loanRequirementRepository.findByLoanProductCode(loanProductCode);
        if(loanRequirement == null){
            throw new AppException(messageService.getMessage("LoanRequirement.NotFound"));
        }
        GetLoanRequirementDetailResponse response = new GetLoanRequirementDetailResponse();
        response.setData(modelMapper.map(loanRequirement, GetLoanRequirementDetailResponse.Data.class));
        return response;
    }

    /**
     * Reopens a loan application
     * @param request the reopen loan application request
     * @return the LoanCreationApplication2Response
     */
    @Override
    public LoanCreationApplication2Response reopenLoanApplication(ReopenLoanApplicationRequest request) {
        Loan loan = loanRepository.findByReference(request.getLoanReference());
        if (loan == null) {
            throw new AppException(messageService.getMessage("Loan.NotFound"));
        }
        // Status goes back to in progress, so disburseLoan, which reads only APPROVED loans, no
        // longer picks it up.
        loan.setEditable(true);
        loan.setApprovalStatus(ApprovalStatus.APPLICATION_IN_PROGRESS);
        loan.setRemark(request.getRemark());
        loan = loanRepository.save(loan);
        LoanCreationApplication2Response response = new LoanCreationApplication2Response();
        response.setData(modelMapper.map(loan, LoanCreationApplication2Response.Data.class));
        return response;
    }

    @Override
    public void disburseLoan() {
        // Taken before the query: a booking that ends while it runs may still be read as APPROVED.
        final Set<Long> stillBooking = Set.copyOf(loansBeingDisbursed);
        final List<Loan> loans = loanRepository.findByApprovalStatus(ApprovalStatus.APPROVED);
        for (Loan loan : loans) {
             // A loan is skipped if it was still booking when the snapshot was taken, or if add
             // returns false because a concurrent call has claimed it since. Only the call whose
             // add succeeds books the loan.
             if (stillBooking.contains(loan.getId()) || !loansBeingDisbursed.add(loan.getId())) {
                 continue;
             }
             // Each claimed loan gets its own new thread, so the number of threads equals the
             // number of APPROVED loans not already booking.
             new Thread(
                    () -> {
                        try {
                            LoanCreationApplication2Response response = this.coreBankingService.LoanCreationApplication2(loan);
                            // A booking counts as done only when a non-blank loan account comes
                            // back; otherwise the loan stays APPROVED, and a later call tries it
                            // again after the id is released.
                            if (response != null && response.getData() != null && response.getData().getLoanAccount() != null
                                && !"".equals(response.getData().getLoanAccount().trim())) {
                                loan.setTransactionTrackingRef(response.getData().getTransactionTrackingRef());
                                loan.setLoanAccount(response.getData().getLoanAccount());
                                // CLOSED takes the loan out of the APPROVED query, so later calls
                                // do not book it again.
                                loan.setApprovalStatus(ApprovalStatus.CLOSED);
                                this.loanRepository.save(loan);
                            }
                        } finally {
                            // Releases the id whether the booking succeeded, returned no account
                            // or threw, so a later call can pick the loan up again if it is still
                            // APPROVED.
                            loansBeingDisbursed.remove(loan.getId());
                        }
                    }
             ).start();
        }
    }
}
