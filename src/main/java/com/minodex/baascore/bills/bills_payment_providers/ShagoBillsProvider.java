/*
 * Serves bill payments for one provider. It reads catalog data (the active provider, categories,
 * subcategories and discos) from repositories and maps it with ModelMapper. It forwards package,
 * due-amount, lookup and purchase calls to a bill payment service and turns its replies into the
 * app's DTOs. Subcategory names, compared ignoring case, decide which outbound request is built. A
 * payment takes one path: validate the debit account, amount, balance and pin, save an INITIATED
 * transaction, dispatch on the category name to a vend helper, then let a status handler mark the
 * transaction FAILED, PENDING or SUCCESSFUL from the returned code.
 */
package com.minodex.baascore.bills.bills_payment_providers;

import com.minodex.baascore.auth.RequestUtil;
import com.minodex.baascore.bankone_apis.modules.account.BankOneAccountService;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.OutstandingBalanceResponse;
import com.minodex.baascore.bills.dto.request.BillCategoryRequest;
import com.minodex.baascore.bills.dto.request.BillPackageRequest;
import com.minodex.baascore.bills.dto.request.BillSubCategoryRequest;
import com.minodex.baascore.bills.dto.request.LookupRequest;
import com.minodex.baascore.bills.dto.request.MultiChoiceDueAmountRequest;
import com.minodex.baascore.bills.dto.request.PaymentRequest;
import com.minodex.baascore.bills.dto.response.ActiveProviderDetails;
import com.minodex.baascore.bills.dto.response.BillCategoryResponse;
import com.minodex.baascore.bills.dto.response.BillPackageResponse;
import com.minodex.baascore.bills.dto.response.BillSubCategoryResponse;
import com.minodex.baascore.bills.dto.response.GenericCableTvResponse;
import com.minodex.baascore.bills.dto.response.GetDiscosResponse;
import com.minodex.baascore.bills.dto.response.LookupResponse;
import com.minodex.baascore.bills.dto.response.MultiChoiceDueAmountResponse;
import com.minodex.baascore.bills.dto.response.PaymentResponse;
import com.minodex.baascore.bills.entity.BillerCategory;
import com.minodex.baascore.bills.entity.BillerSubCategory;
import com.minodex.baascore.bills.entity.BillsProvider;
import com.minodex.baascore.bills.entity.Disco;
import com.minodex.baascore.bills.enums.ProviderStatus;
import com.minodex.baascore.bills.repository.BillerCategoryRepository;
import com.minodex.baascore.bills.repository.BillerProviderRepository;
import com.minodex.baascore.bills.repository.BillerSubCategoryRepository;
import com.minodex.baascore.bills.repository.DiscoRepository;
import com.minodex.baascore.entity.Account;
import com.minodex.baascore.entity.Transaction;
import com.minodex.baascore.entity.User;
import com.minodex.baascore.enums.TransactionStatus;
import com.minodex.baascore.enums.TransactionType;
import com.minodex.baascore.exception.ApiException;
import com.minodex.baascore.exception.BadRequest;
import com.minodex.baascore.exception.NotFoundException;
import com.minodex.baascore.repository.AccountRepository;
import com.minodex.baascore.repository.TransactionRepository;
import com.minodex.baascore.repository.UserRepository;
import com.minodex.baascore.third_party_bills_payment.BankOneBillPaymentService;
import com.minodex.baascore.third_party_bills_payment.dto.request.AirtimeVendingRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.CableTvValidationRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DataBundleLookUpRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DataVendingRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DstvPurchaseNoAddOnRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.ElectricityDiscoValidationRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.GoTvPurchaseRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.MultiChoiceDueAmountAndDateRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.PurchaseElectricityRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.StarTimesPurchaseRequest;
import com.minodex.baascore.third_party_bills_payment.dto.response.AirtimeVendingResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.CableTvValidationResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DataBundleLookUpResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DataVendingResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DstvPurchaseNoAddOnResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.ElectricityDiscoValidationResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.GoTvPurchaseResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.MultiChoiceDueAmountAndDateResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.PurchaseElectricityResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.StarTimesPurchaseResponse;
import com.minodex.baascore.util.HelperUtil;

import java.util.ArrayList;
import java.util.List;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Spring builds this bean through its single constructor. Every collaborator is held in a final
 * field and nothing else is stored, so no state carries over from one request to the next.
 */
@Service
public class ShagoBillsProvider implements IBillsPaymentProvider {
    private static final Logger log = LoggerFactory.getLogger(ShagoBillsProvider.class);

    /**
     * The repositories cover catalog tables and user, account and transaction records. The two
     * services supply live account balances and the outbound bill calls.
     */
    private final ModelMapper modelMapper;
    private final BillerCategoryRepository billerCategoryRepository;
    private final BillerProviderRepository billerProviderRepository;
    private final BillerSubCategoryRepository billerSubCategoryRepository;
    private final BankOneBillPaymentService bankOneBillPaymentService;
    private final DiscoRepository discoRepository;
    private final UserRepository userRepository;
    private final BankOneAccountService bankOneAccountService;
    private final AccountRepository accountRepository;
    private final TransactionRepository transactionRepository;

    public ShagoBillsProvider(ModelMapper modelMapper, BillerCategoryRepository billerCategoryRepository, BillerProviderRepository billerProviderRepository, BillerSubCategoryRepository billerSubCategoryRepository, BankOneBillPaymentService bankOneBillPaymentService, DiscoRepository discoRepository, UserRepository userRepository, BankOneAccountService bankOneAccountService, AccountRepository accountRepository, TransactionRepository transactionRepository) {
        this.modelMapper = modelMapper;
        this.billerCategoryRepository = billerCategoryRepository;
        this.billerProviderRepository = billerProviderRepository;
        this.billerSubCategoryRepository = billerSubCategoryRepository;
        this.bankOneBillPaymentService = bankOneBillPaymentService;
        this.discoRepository = discoRepository;
        this.userRepository = userRepository;
        this.bankOneAccountService = bankOneAccountService;
        this.accountRepository = accountRepository;
        this.transactionRepository = transactionRepository;
    }


    @Override
    public ActiveProviderDetails getActiveProviderDetails() {
        // When no provider has ACTIVE status, a NotFoundException ends the call. Otherwise
        // ModelMapper copies the entity's matching properties into the response data.
        BillsProvider provider = billerProviderRepository.findByStatus(ProviderStatus.ACTIVE).orElseThrow(() -> new NotFoundException("No active provider found"));
        ActiveProviderDetails.Data data =  modelMapper.map(provider, ActiveProviderDetails.Data.class);

        return  ActiveProviderDetails
                .builder()
                .data(data)
                .build();
    }

    @Override
    public BillCategoryResponse getBillerCategories(BillCategoryRequest request) {
        // The request's provider code filters the categories. An unknown code yields an empty
        // list, which is returned as empty data rather than as an error.
        List<BillerCategory> availableCategories = billerCategoryRepository.findByProviderCode(request.getProviderCode());
        List<BillCategoryResponse.Data> data = new ArrayList<>();
        for (BillerCategory category : availableCategories) {
            BillCategoryResponse.Data dataItem = modelMapper.map(category, BillCategoryResponse.Data.class);
            data.add(dataItem);
        }
        return BillCategoryResponse
                .builder()
                .data(data)
                .build();
    }

    @Override
    public BillSubCategoryResponse getBillerSubCategories(BillSubCategoryRequest request) {
        // The category id arrives as text and goes through Long.parseLong, so a null or
        // non-numeric id throws NumberFormatException before any query runs. A valid id with no
        // rows gives empty data.
        List<BillerSubCategory> availableSubCategories = billerSubCategoryRepository.findByCategoryId(Long.parseLong(request.getCategoryId()));
        List<BillSubCategoryResponse.Data> data = new ArrayList<>();
        for (BillerSubCategory subCategory : availableSubCategories) {
            BillSubCategoryResponse.Data dataItem = modelMapper.map(subCategory, BillSubCategoryResponse.Data.class);
            data.add(dataItem);
        }
        return BillSubCategoryResponse
                .builder()
                .data(data)
                .build();
    }

    @Override
    public BillPackageResponse getBillerPackages(BillPackageRequest request) {
        // A missing subcategory raises NotFoundException. One whose hasPackage flag is false is
        // refused before any outbound call, so only flagged subcategories reach the category check
        // below.
        BillerSubCategory subCategory = billerSubCategoryRepository.findById(Long.parseLong(request.getSubCategoryId()))
                .orElseThrow(() -> new NotFoundException("No sub category found"));
        log.info("Sub Category {}", subCategory);
        if(!subCategory.isHasPackage()) throw new ApiException("This subcategory does not have packages");

        // category 2 holds the data bundles
        if(subCategory.getCategoryId().equals(2L)) {
            // The subcategory name is sent as the network, so the stored name must match the
            // network names the bill payment service accepts. The literal is passed as that
            // service's code.
            DataBundleLookUpRequest dataBundleLookUpRequest = DataBundleLookUpRequest
                    .builder()
                    .serviceCode("VDA")
                    .phone("")
                    .network(subCategory.getSubCategoryName())
                    .build();
            // This is a live outbound call on every package request; nothing here caches the
            // bundle list between requests.
            DataBundleLookUpResponse dataBundleLookUpResponse = bankOneBillPaymentService.dataBundleLookup(dataBundleLookUpRequest);
            log.info("Data Bundle Look Up Response {}", dataBundleLookUpResponse);
            // Each returned product becomes one package item: its price goes to amount, its code
            // to billerCode, and the same subcategory name is repeated as billerName on every
            // item. A null product list would make stream() throw NullPointerException.
            return BillPackageResponse
                    .builder()
                    .data(BillPackageResponse.Data
                            .builder()
                            .message(dataBundleLookUpResponse.getMessage())
                            .status(dataBundleLookUpResponse.getStatus())
                            .productItems(dataBundleLookUpResponse.getProduct().stream()
                                    .map(product -> BillPackageResponse.ProductItems
                                            .builder()
                                            .amount(product.getPrice())
                                            .billerCode(product.getCode())
                                            .billerName(subCategory.getSubCategoryName())
                                            .validity(product.getValidity())
                                            .allowance(product.getAllowance())
                                            .build())
                                    .toList())
                            .build())
                    .build();
        }

        // Reached by any subcategory that has packages but sits outside category 2, so this method
        // only ever returns data bundles.
        throw new ApiException("No package found for this sub category");
    }

    public GetDiscosResponse getDiscos(){
        // Returns every disco row with no filter or paging, each copied by ModelMapper into a
        // response item in repository order.
        List<Disco> discos = discoRepository.findAll();
        List<GetDiscosResponse.Data> data = new ArrayList<>();
        for(Disco disco : discos){
            GetDiscosResponse.Data dataItem = modelMapper.map(disco, GetDiscosResponse.Data.class);
            data.add(dataItem);
        }
        return GetDiscosResponse
                .builder().data(data).build();
    }

    public MultiChoiceDueAmountResponse getMultiChoiceDueAmount(MultiChoiceDueAmountRequest request){
        log.info("Multi Choice Due Amount Request {}", request);
        // The subcategory id is parsed the same way as elsewhere; a null or non-numeric id throws
        // NumberFormatException and an unknown id throws NotFoundException.
        BillerSubCategory subCategory = billerSubCategoryRepository.findById(Long.parseLong(request.getSubCategoryId()))
                .orElseThrow(() -> new NotFoundException("No sub category found"));
        // Only the first two cable subcategory names go on to the due-amount call. Every other
        // name, including the third cable name accepted by lookup, ends in the ApiException below.
        if(subCategory.getSubCategoryName().equalsIgnoreCase("DSTV") || subCategory.getSubCategoryName().equalsIgnoreCase("GOTV")){
            // The subcategory name is sent as the type and the smart card number exactly as the
            // caller gave it. The action literal asks for the due date and amount together.
            MultiChoiceDueAmountAndDateRequest multiChoiceDueAmountAndDateRequest = MultiChoiceDueAmountAndDateRequest
                    .builder()
                    .serviceCode("MULTICHOICE")
                    .type(subCategory.getSubCategoryName())
                    .smartCardNo(request.getSmartCardNumber())
                    .action("GET_DUE_DATE_AMOUNT")
                    .build();
            // No exception handling wraps this call, so any error from the service reaches the
            // caller unchanged.
            MultiChoiceDueAmountAndDateResponse response = bankOneBillPaymentService.getDueAmountAndDate(multiChoiceDueAmountAndDateRequest);
            log.info("Multi Choice Due Amount Response {}", response);
            // The service's fields are copied one to one, status and message included. A
            // non-success status is therefore handed back in the data rather than raised as an
            // error.
            return MultiChoiceDueAmountResponse
                    .builder()
                    .data(MultiChoiceDueAmountResponse.Data
                            .builder()
                            .amount(response.getAmount())
                            .smartCardNo(response.getSmartCardNo())
                            .message(response.getMessage())
                            .status(response.getStatus())
                            .type(response.getType())
                            .dueDate(response.getDueDate())
                            .build())
                    .build();
        }
        throw new ApiException("Service does not apply for subcategory");
    }

    @Override
    public LookupResponse lookup(LookupRequest request) {
        log.info("Lookup Request {}", request);
        // Resolving the subcategory first means an unknown id fails with NotFoundException before
        // any disco or validation rule is applied.
        BillerSubCategory subCategory = billerSubCategoryRepository.findById(Long.parseLong(request.getSubCategoryId()))
                .orElseThrow(() -> new NotFoundException("No sub category found"));
        // Prepaid and postpaid subcategories need a disco id. This check runs before the
        // requiresValidation check, so a missing disco id gives BadRequest even for a subcategory
        // that would be refused on the next line.
        if ((subCategory.getSubCategoryName().equalsIgnoreCase("PREPAID") || subCategory.getSubCategoryName().equalsIgnoreCase("POSTPAID")) && request.getDiscoId() == null){
            throw new BadRequest("Disco Id is required");
        }
        if(!subCategory.isRequiresValidation()) throw new ApiException("This subcategory does not require validation");
        // The three cable names take the smart card path; the electricity names are handled in the
        // else branch. Any other subcategory that requires validation falls through to the final
        // exception.
        if(subCategory.getSubCategoryName().equalsIgnoreCase("DSTV") || subCategory.getSubCategoryName().equalsIgnoreCase("GOTV") || subCategory.getSubCategoryName().equalsIgnoreCase("STARTIMES")){
            CableTvValidationRequest cableTvValidationRequest = CableTvValidationRequest
                    .builder()
                    .serviceCode("GDS")
                    .smartCardNo(request.getUniqueCustomerProductNo())
                    .type(subCategory.getSubCategoryName())
                    .build();
            // The broad catch below also traps the ApiException thrown for codes 307 and 300 and
            // rethrows a new ApiException with the same message. It likewise wraps any other
            // runtime error, such as a NullPointerException from a null status or product list.
            try {
                CableTvValidationResponse cableTvValidationResponse = bankOneBillPaymentService.validateCableTv(cableTvValidationRequest);
                // Codes 307 and 300 both count as an unknown smart card, so no customer data is
                // returned for them. Any other status, success or not, falls through and is
                // returned inside the data.
                if(cableTvValidationResponse.getStatus().equals("307") || cableTvValidationResponse.getStatus().equals("300")){
                    throw new ApiException("Invalid Customer Account Id");//Invalid account
                }
                // invoicePeriod and customerNumber pass through String.valueOf, so if either is a
                // null object the field holds the text "null" rather than null. Each product's
                // validity is its month count plus a suffix; for example, 3 becomes "3 month(s)".
                LookupResponse.Data data = LookupResponse.Data
                        .builder()
                        .uniqueCustomerProductNo(cableTvValidationResponse.getSmartCardNo())
                        .customerName(cableTvValidationResponse.getCustomerName())
                        .productType(cableTvValidationResponse.getType())
                        .status(cableTvValidationResponse.getStatus())
                        .dueDate(cableTvValidationResponse.getDueDate())
                        .balance(cableTvValidationResponse.getBalance())
                        .customerType(cableTvValidationResponse.getCustomerType())
                        .message(cableTvValidationResponse.getMessage())
                        .accountStatus(cableTvValidationResponse.getAccountStatus())
                        .invoicePeriod(String.valueOf(cableTvValidationResponse.getInvoicePeriod()))
                        .customerNumber(String.valueOf(cableTvValidationResponse.getCustomerNumber()))
                        .products(cableTvValidationResponse.getProduct().stream()
                                .map(product -> LookupResponse.Data.Product.builder()
                                        .price(product.getPrice())
                                        .name(product.getName())
                                        .code(product.getCode())
                                        .validity(product.getMonth() + " month(s)")
                                        .build())
                                .toList())
                        .build();
                return LookupResponse.builder().data(data).build();

            } catch (Exception e) {
                throw new ApiException(e.getMessage());
            }

        }
        else if(subCategory.getSubCategoryName().equalsIgnoreCase("POSTPAID") || subCategory.getSubCategoryName().equalsIgnoreCase("PREPAID")){
            // The disco id is parsed and resolved here, and the stored disco name, not the id, is
            // sent to the service. An unknown id gives NotFoundException before any outbound call.
            Disco dbDisco = discoRepository.findById(Long.parseLong(request.getDiscoId())).orElseThrow(() ->new NotFoundException("Disco Not found"));
            ElectricityDiscoValidationRequest validationRequest = ElectricityDiscoValidationRequest
                    .builder()
                    .disco(dbDisco.getDiscoName())
                    .meterNo(request.getUniqueCustomerProductNo())
                    .serviceCode("AOV")
                    .type(subCategory.getSubCategoryName())
                    .build();
            // Only HttpClientErrorException is caught in this branch. The invalid-account
            // ApiException and any other runtime error leave the method as they were thrown,
            // unlike the cable branch, which wraps everything.
            try {
                ElectricityDiscoValidationResponse electricityDiscoValidationResponse = bankOneBillPaymentService.validateElectricityDisco(validationRequest);

                if(electricityDiscoValidationResponse.getStatus().equals("307") || electricityDiscoValidationResponse.getStatus().equals("300")){
                    throw new ApiException("Invalid Customer Account Id");//Invalid account
                }

                // For any status other than 307 or 300 the meter details are returned with the
                // service's own status and message. A failure code that is not one of those two
                // therefore reaches the caller as data.
                LookupResponse.Data data = LookupResponse.Data
                        .builder()
                        .uniqueCustomerProductNo(electricityDiscoValidationResponse.getMeterNo())
                        .accountNo(electricityDiscoValidationResponse.getAccountNo())
                        .customerName(electricityDiscoValidationResponse.getCustomerName())
                        .customerAddress(electricityDiscoValidationResponse.getCustomerAddress())
                        .customerDistrict(electricityDiscoValidationResponse.getCustomerDistrict())
                        .phoneNumber(electricityDiscoValidationResponse.getPhoneNumber())
                        .minimumAmount(electricityDiscoValidationResponse.getMinimumAmount())
                        .productType(electricityDiscoValidationResponse.getType())
                        .disco(electricityDiscoValidationResponse.getDisco())
                        .status(electricityDiscoValidationResponse.getStatus())
                        .message(electricityDiscoValidationResponse.getMessage())
                        .build();
                return LookupResponse.builder().data(data).build();
            } catch (HttpClientErrorException e) {
                throw new ApiException(e.getMessage());
            }
        }

        // Reached by subcategories that require validation but match neither the cable names nor
        // the electricity names.
        throw new ApiException("No lookup found for this sub category");

    }

    @Override
    public PaymentResponse makeBillsPayment(PaymentRequest request) {
        log.info("Payment Request {}", request);
        // A null or empty account number is rejected before any lookup, so the repository is never
        // queried with an empty key.
        if (request.getAccountToDebit() == null || request.getAccountToDebit().isEmpty())
            throw new BadRequest("Account to debit is required");
        // The account must belong to the login id from the current auth token. An account number
        // owned by another login fails the same way as one that does not exist.
        Account dbAccount = accountRepository.findByLoginIdAndAccountNumber(RequestUtil.getAuthToken().getLoginId(), request.getAccountToDebit())
                .orElseThrow(() -> new ApiException("Invalid account number"));
        // The live balance is fetched before the amount and pin are checked, so every request with
        // a valid account triggers this call, even one that later fails validation.
        OutstandingBalanceResponse outstandingBalanceResponse = bankOneAccountService.getOutStandingBalance(dbAccount.getAccountNumber());
        if (request.getAmount() == null || request.getAmount().isEmpty()) throw new ApiException("Amount is required");

        if (request.getPin() == null || request.getPin().isEmpty())
            throw new ApiException("Transaction pin is required");
        // Double.parseDouble throws NumberFormatException for text such as "ten". For example,
        // "0.00" parses to 0 and gets the zero message; "-5" fails the sign test; "NaN" is not
        // equal to 0 and then fails Double.isFinite.
        double amount = Double.parseDouble(request.getAmount());
        if (amount == 0) {
            throw new ApiException("Transfer Amount cannot be zero");
        }
        if (!Double.isFinite(amount) || amount < 0) {
            throw new ApiException("Invalid amount");
        }

        // The balance text may carry thousands separators, so commas are stripped before parsing.
        // For example, "1,250.50" becomes 1250.5, and a request for 2000 is refused as
        // insufficient.
        String availableBalance = outstandingBalanceResponse.getData().getAvailableBalance().replace(",", "");
        if (Double.parseDouble(availableBalance) < amount) {
            throw new ApiException("Insufficient balance");
        }
        // The user is looked up again by the token's login id rather than taken from the account,
        // so the pin checked belongs to whoever is logged in.
        User dbUser = userRepository.findByLoginId(RequestUtil.getAuthToken().getLoginId())
                .orElseThrow(() -> new ApiException("User not found"));

        if (dbUser.getPin() == null) throw new ApiException("Pin not set");
        if (dbUser.isPinBlocked()) throw new ApiException("Pin is blocked");
        // checkPin runs only after the null and blocked checks, so a missing or blocked pin is
        // reported without ever comparing the submitted value.
        boolean pinMatches = dbUser.checkPin(request.getPin());
        // The user is saved whatever the comparison result. Any state checkPin changes on the user
        // is kept even when the pin is wrong, before the mismatch is raised.
        userRepository.save(dbUser);
        if (!pinMatches)
            throw new ApiException("Invalid pin");

        // The transaction takes the amount as the original string, starts as INITIATED, and leaves
        // the retrieval reference null until a status handler fills it from the provider's
        // transId. It is only built here, not yet stored, so the checks below can still fail
        // without leaving a record.
        Transaction transaction = Transaction
                .builder()
                .transactionAmount(request.getAmount())
                .fromAccountNumber(request.getAccountToDebit())
                .toAccountNumber("Saha Gl Account")
                .type(TransactionType.BILL_PAYMENT)
                .receiverName("Shago Gl Account")
                .transactionStatus(TransactionStatus.INITIATED)
                .transactionDescription("Bill Payment")
                .transactionCurrency("NGN")
                .transactionFee(null)
                .receivingBankName("Saha Account")
                .narration("Bill Payment")
                .retrievalReferenceNumber(null)
                .recieversBankCode("Saha")
                .loginId(RequestUtil.getAuthToken().getLoginId())
                .userId(dbUser.getId())
                .bankOneCustomerId(dbUser.getBankOneCustomerId())
                .build();

        // The category and subcategory ids are checked only after the pin, so a request missing
        // them still costs a balance call and a pin check first.
        if (request.getCategoryId() == null || request.getCategoryId().isEmpty())
            throw new BadRequest("Category Id is required");
        if (request.getSubCategoryId() == null || request.getSubCategoryId().isEmpty())
            throw new BadRequest("Sub Category Id is required");

        // Both ids go through Long.parseLong, so non-numeric text throws NumberFormatException. An
        // unknown id throws NotFoundException before anything is saved.
        BillerCategory category = billerCategoryRepository.findById(Long.parseLong(request.getCategoryId()))
                .orElseThrow(() -> new NotFoundException("No category found"));
        BillerSubCategory subCategory = billerSubCategoryRepository.findById(Long.parseLong(request.getSubCategoryId()))
                .orElseThrow(() -> new NotFoundException("No sub category found"));

        // Only categories whose provider code equals this fixed literal are accepted. Because
        // saving comes next, a rejected request leaves no transaction row.
        if (!category.getProviderCode().equals("UAHJYTCWWZ5N")) throw new ApiException("Invalid provider");
        // The save happens before the outbound call, so an INITIATED record exists even if the
        // vend call throws; in that case it stays INITIATED with no reference. The returned
        // instance is kept so the handlers update the stored row.
        transaction = transactionRepository.save(transaction);

        // The category name, compared ignoring case, picks the flow. The subcategory supplies the
        // network or product type that each flow sends out.
        if (category.getCategoryName().equalsIgnoreCase("Airtime")) {
            return callVendAirtime(request, subCategory, transaction);
        } else if (category.getCategoryName().equalsIgnoreCase("Data")) {
           return callVendData(request, subCategory, transaction);

        } else if (category.getCategoryName().equalsIgnoreCase("Electricity")) {
            return callElectricityPurchase(request, subCategory, transaction);

        } else if (category.getCategoryName().equalsIgnoreCase("Tv Subscription")) {
            // Cable payments are split in two steps: the purchase call is normalized into one
            // generic response, then a single handler applies the status rules.
            GenericCableTvResponse genResponse = handleFlowForCableTv(request, subCategory);
            return handleResponseFromCableTv(genResponse, transaction);
        } else {
            // An unmatched category name throws after the INITIATED transaction has already been
            // saved, so that record remains with no provider reference.
            throw new BadRequest("category not found");
        }
    }


    /**
     * Shared status rule for cable payments. Code 300 saves FAILED and throws the provider's
     * message, 400 saves PENDING and returns a fixed message, and 200 saves SUCCESSFUL and returns
     * the details. A null status makes the switch throw NullPointerException before any case runs.
     */
    private PaymentResponse handleResponseFromCableTv(GenericCableTvResponse genResponse, Transaction transaction) {
        switch (genResponse.getStatus()) {
            case "300" -> {
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(genResponse.getTransId());
                transactionRepository.save(transaction);
                // The failed state and transId are saved before throwing, so the stored record
                // matches what the caller is told.
                throw new ApiException(genResponse.getMessage());
            }
            case "400" -> {
                transaction.setTransactionStatus(TransactionStatus.PENDING);
                transaction.setRetrievalReferenceNumber(genResponse.getTransId());
                transactionRepository.save(transaction);
                // A pending reply returns only a fixed message; the provider's transId is kept on
                // the saved transaction so it can be matched to that record.
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder().message("Pending Transaction").build())
                        .build();
            }
            case "200" -> {
                transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                transaction.setRetrievalReferenceNumber(genResponse.getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder()
                                .message(genResponse.getMessage())
                                .status(genResponse.getStatus())
                                .transId(genResponse.getTransId())
                                .date(genResponse.getDate())
                                .type(genResponse.getType())
                                .productPackage(genResponse.getProductPackage())
                                .amount(genResponse.getAmount())
                                .build())
                        .build();
            }
            // Any other code throws without saving, so the transaction stays INITIATED with no
            // retrieval reference.
            default -> throw new ApiException("System Malfunction");
        }
    }

    /**
     * Maps the three cable purchase replies onto one GenericCableTvResponse, copying each reply's
     * packageType into productPackage, so that one handler decides the status for all of them.
     */
    private GenericCableTvResponse handleFlowForCableTv(PaymentRequest request, BillerSubCategory subCategory) {
        GenericCableTvResponse genResponse = new GenericCableTvResponse();
        if (subCategory.getSubCategoryName().equalsIgnoreCase("DSTV")) {
            // The first two cable branches send the amount as text along with the products code
            // and period. The request id comes from HelperUtil.generateRandomNumber on every call,
            // so a retried payment goes out with a new id.
            DstvPurchaseNoAddOnRequest dstvPurchaseNoAddOnRequest = DstvPurchaseNoAddOnRequest
                    .builder()
                    .serviceCode("GDB")
                    .smartCardNo(request.getUniqueCustomerNo())
                    .customerName(request.getName())
                    .type(subCategory.getSubCategoryName())
                    .amount(request.getAmount())
                    .packagename(request.getProductPackage())
                    .productsCode(request.getProductsCode())
                    .period(request.getPeriod())
                    .request_id(HelperUtil.generateRandomNumber())
                    .build();
            DstvPurchaseNoAddOnResponse dstvPurchaseResponse = bankOneBillPaymentService.vendCableTv(dstvPurchaseNoAddOnRequest);
            genResponse.setStatus(dstvPurchaseResponse.getStatus());
            genResponse.setMessage(dstvPurchaseResponse.getMessage());
            genResponse.setTransId(dstvPurchaseResponse.getTransId());
            genResponse.setDate(dstvPurchaseResponse.getDate());
            genResponse.setAmount(dstvPurchaseResponse.getAmount());
            genResponse.setType(dstvPurchaseResponse.getType());
            genResponse.setProductPackage(dstvPurchaseResponse.getPackageType());

        } else if (subCategory.getSubCategoryName().equalsIgnoreCase("GOTV")) {
            GoTvPurchaseRequest goTvPurchaseRequest = GoTvPurchaseRequest
                    .builder()
                    .serviceCode("GDB")
                    .smartCardNo(request.getUniqueCustomerNo())
                    .customerName(request.getName())
                    .type(subCategory.getSubCategoryName())
                    .amount(request.getAmount())
                    .packagename(request.getProductPackage())
                    .productsCode(request.getProductsCode())
                    .period(request.getPeriod())
                    .request_id(HelperUtil.generateRandomNumber())
                    .build();
            GoTvPurchaseResponse goTvPurchaseResponse = bankOneBillPaymentService.purchaseGoTv(goTvPurchaseRequest);
            genResponse.setStatus(goTvPurchaseResponse.getStatus());
            genResponse.setMessage(goTvPurchaseResponse.getMessage());
            genResponse.setTransId(goTvPurchaseResponse.getTransId());
            genResponse.setDate(goTvPurchaseResponse.getDate());
            genResponse.setAmount(goTvPurchaseResponse.getAmount());
            genResponse.setType(goTvPurchaseResponse.getType());
            genResponse.setProductPackage(goTvPurchaseResponse.getPackageType());
        }
        else if (subCategory.getSubCategoryName().equalsIgnoreCase("STARTIMES")) {
            // This branch parses the amount to a double and sends no products code or period,
            // unlike the other two cable requests.
            StarTimesPurchaseRequest starTimesPurchaseRequest = StarTimesPurchaseRequest
                    .builder()
                    .serviceCode("GDB")
                    .smartCardNo(request.getUniqueCustomerNo())
                    .customerName(request.getName())
                    .type(subCategory.getSubCategoryName())
                    .amount(Double.parseDouble(request.getAmount()))
                    .packagename(request.getProductPackage())
                    .request_id(HelperUtil.generateRandomNumber())
                    .build();

            StarTimesPurchaseResponse starTimesPurchaseResponse = bankOneBillPaymentService.purchaseStarTimesPackage(starTimesPurchaseRequest);
            genResponse.setStatus(starTimesPurchaseResponse.getStatus());
            genResponse.setMessage(starTimesPurchaseResponse.getMessage());
            genResponse.setTransId(starTimesPurchaseResponse.getTransId());
            genResponse.setDate(starTimesPurchaseResponse.getDate());
            genResponse.setAmount(starTimesPurchaseResponse.getAmount());
            genResponse.setType(starTimesPurchaseResponse.getType());
            genResponse.setProductPackage(starTimesPurchaseResponse.getPackageType());
        }
        else {
            // No outbound call is made for an unknown cable name. The INITIATED transaction saved
            // by the caller is left as it is.
            throw new BadRequest("SubCategory Not Found");
        }
        return genResponse;
    }

    private PaymentResponse callElectricityPurchase(PaymentRequest request, BillerSubCategory subCategory, Transaction transaction) {
        // The disco is taken from the payment request as given, whereas lookup resolves a disco id
        // to its stored name; the two must agree for a validated meter to be bought.
        PurchaseElectricityRequest purchaseElectricityRequest = PurchaseElectricityRequest
                .builder()
                .serviceCode("AOV")
                .disco(request.getDisco())
                .meterNo(request.getUniqueCustomerNo())
                .type(subCategory.getSubCategoryName())
                .amount(request.getAmount())
                .phonenumber(request.getPhone())
                .name(request.getName())
                .address(request.getAddress())
                .request_id(HelperUtil.generateRandomNumber())
                .build();
        PurchaseElectricityResponse purchaseElectricityResponse = bankOneBillPaymentService.purchaseElectricity(purchaseElectricityRequest);
        // The raw reply is handed straight to the status flow below, which alone updates the saved
        // transaction.
        return doPurchaseElectricityFlow(purchaseElectricityResponse, transaction);
    }

    /**
     * Same three-code rule as the cable handler: 300 saves FAILED and throws, 400 saves PENDING
     * with a fixed message, 200 saves SUCCESSFUL. Only the success case returns the token, unit,
     * tax, bonus, debt and arrear fields.
     */
    private PaymentResponse  doPurchaseElectricityFlow(PurchaseElectricityResponse purchaseElectricityResponse, Transaction transaction) {
        switch (purchaseElectricityResponse.getStatus()) {
            case "300" -> {
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(purchaseElectricityResponse.getTransId());
                transactionRepository.save(transaction);
                throw new ApiException(purchaseElectricityResponse.getMessage());
            }
            case "400" -> {
                transaction.setTransactionStatus(TransactionStatus.PENDING);
                transaction.setRetrievalReferenceNumber(purchaseElectricityResponse.getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder().message("Pending Transaction").build())
                        .build();
            }
            case "200" -> {
                transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                transaction.setRetrievalReferenceNumber(purchaseElectricityResponse.getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder()
                                .token(purchaseElectricityResponse.getToken())
                                .configureToken(purchaseElectricityResponse.getConfigureToken())
                                .resetToken(purchaseElectricityResponse.getResetToken())
                                .unit(purchaseElectricityResponse.getUnit())
                                .taxAmount(purchaseElectricityResponse.getTaxAmount())
                                .tokenAmount(purchaseElectricityResponse.getTokenAmount())
                                .bonusUnit(purchaseElectricityResponse.getBonusUnit())
                                .bonusToken(purchaseElectricityResponse.getBonusToken())
                                .debtPayment(purchaseElectricityResponse.getDebtPayment())
                                .minimumAmount(purchaseElectricityResponse.getMinimumAmount())
                                .arrear(purchaseElectricityResponse.getArrear())
                                .arrearsApplied(purchaseElectricityResponse.getArrearsApplied())
                                .customerName(purchaseElectricityResponse.getCustomerName())
                                .customerAddress(purchaseElectricityResponse.getCustomerAddress())
                                .disco(purchaseElectricityResponse.getDisco())
                                .message(purchaseElectricityResponse.getMessage())
                                .transId(purchaseElectricityResponse.getTransId())
                                .date(purchaseElectricityResponse.getDate())
                                .build())
                        .build();
            }
            // An unrecognized code leaves the transaction INITIATED, since this throws without
            // saving.
            default -> throw new ApiException("System Malfunction");
        }
    }

    private PaymentResponse callVendData(PaymentRequest request, BillerSubCategory subCategory, Transaction transaction) {
        // The data vend sends the package, bundle, amount and phone from the request, and the
        // subcategory name as the network. Whether the bundle matches a code from the package
        // lookup is not checked here.
        DataVendingRequest vendingRequest = DataVendingRequest
                .builder()
                .request_id(HelperUtil.generateRandomNumber())
                .packageType(request.getProductPackage())
                .network(subCategory.getSubCategoryName())
                .bundle(request.getBundle())
                .amount(request.getAmount())
                .phone(request.getPhone())
                .serviceCode("BDA")
                .build();
        DataVendingResponse vendingResponse = bankOneBillPaymentService.vendData(vendingRequest);
        return doDataVendingFlow(vendingResponse, transaction);
    }

    /**
     * Same three-code rule as the other handlers. The success reply adds the phone and product
     * package, and the failure message comes from the provider's own reply.
     */
    private PaymentResponse doDataVendingFlow(DataVendingResponse vendingResponse, Transaction transaction) {
        switch (vendingResponse.getStatus()) {
            case "300" -> {
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(vendingResponse.getTransId());
                transactionRepository.save(transaction);
                throw new ApiException(vendingResponse.getMessage());
            }
            case "400" -> {
                transaction.setTransactionStatus(TransactionStatus.PENDING);
                transaction.setRetrievalReferenceNumber(vendingResponse.getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder().message("Pending Transaction").build())
                        .build();
            }
            case "200" -> {
                transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                transaction.setRetrievalReferenceNumber(vendingResponse.getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder()
                                .message(vendingResponse.getMessage())
                                .status(vendingResponse.getStatus())
                                .amount(vendingResponse.getAmount())
                                .transId(vendingResponse.getTransId())
                                .date(vendingResponse.getDate())
                                .phone(vendingResponse.getPhone())
                                .productPackage(vendingResponse.getProductPackage())
                                .build())
                        .build();
            }
            default -> throw new ApiException("System Malfunction");
        }
    }

    private PaymentResponse callVendAirtime(PaymentRequest request, BillerSubCategory subCategory, Transaction transaction) {
        // Airtime sends the amount as the original text and the subcategory name as the network. A
        // fresh random request id and a fixed vend type go with it.
        AirtimeVendingRequest vendingRequest = AirtimeVendingRequest
                .builder()
                .request_id(HelperUtil.generateRandomNumber())
                .vend_type("VTU")
                .phone(request.getPhone())
                .amount(request.getAmount())
                .network(subCategory.getSubCategoryName())
                .serviceCode("QAB")
                .build();

        AirtimeVendingResponse vendingResponse = bankOneBillPaymentService.vendAirtime(vendingRequest);
        return doAirtimeVendingFlow(vendingResponse, transaction);
    }

    private PaymentResponse doAirtimeVendingFlow(AirtimeVendingResponse vendingResponse, Transaction transaction) {
        // Unlike the other replies, the status and all fields are read from a nested data object,
        // so a null data object throws NullPointerException here. Each case ends in a throw or
        // return, so the colon-style cases cannot fall through.
        switch (vendingResponse.getData().getStatus()){
            //Unsuccessful
            case "300": {
                transaction.setTransactionStatus(TransactionStatus.FAILED);
                transaction.setRetrievalReferenceNumber(vendingResponse.getData().getTransId());
                transactionRepository.save(transaction);
                throw new ApiException(vendingResponse.getData().getMessage());
            }
            //Pending
            case "400": {
                // The pending reply is saved with the provider's transId, just like a failure, so
                // the record can later be matched to the provider's transaction.
                transaction.setTransactionStatus(TransactionStatus.PENDING);
                transaction.setRetrievalReferenceNumber(vendingResponse.getData().getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder().message("Pending Transaction").build())
                        .build();
            }
            //Successful
            case "200":{
                transaction.setTransactionStatus(TransactionStatus.SUCCESSFUL);
                transaction.setRetrievalReferenceNumber(vendingResponse.getData().getTransId());
                transactionRepository.save(transaction);
                return PaymentResponse
                        .builder()
                        .data(PaymentResponse.Data.builder()
                                .message(vendingResponse.getData().getMessage())
                                .status(vendingResponse.getData().getStatus())
                                .amount(vendingResponse.getData().getAmount())
                                .transId(vendingResponse.getData().getTransId())
                                .type(vendingResponse.getData().getType())
                                .date(vendingResponse.getData().getDate())
                                .phone(vendingResponse.getData().getPhone())
                                .build())
                        .build();
            }
            // Codes other than 300, 400 and 200 throw without saving, leaving the transaction
            // INITIATED.
            default: throw new ApiException("System Malfunction");
        }
    }
}
