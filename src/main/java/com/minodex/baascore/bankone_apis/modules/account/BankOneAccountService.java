/*
 * Translates account, BVN, bank-list, name-enquiry and transfer calls into BankOne HTTP requests
 * and wraps each answer in a response holding a Data payload. Every method sends through
 * HttpClient.callApi with a body (or null for GET), the answer class, the method and a full URL.
 * Request objects passed in by callers are changed in place, because the configured token is
 * written into them before sending. Status flags in the answers are copied, never checked, so
 * callers decide what an unsuccessful answer means. Transfers get a fresh 12-character reference
 * on each call.
 */
package com.minodex.baascore.bankone_apis.modules.account;

import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.AccountEnquiryResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.CustomerBVNDetailsResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.GeneralAccountManipResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.InterBankTransferResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.IntraBankFundsTransferResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.NameEnquiryResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.OutstandingBalanceResponseDto;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.AccountEnquiryRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.BankOneInterBankTransferRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.BankOneIntraBankFundsTransferRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.CustomerBVNDetailsRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.FreezeUnfreezeAccountRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.NameEnquiryRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.PLaceUnplaceLienRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.AccountEnquiryResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.Bank;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CommercialBanksDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CustomerBVNDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.GeneralAccountManipResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.InterBankTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.IntraBankFundsTransferResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.NameEnquiryResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.OutstandingBalanceResponse;
import com.minodex.baascore.bankone_apis.util.HttpClient;
import com.minodex.baascore.dto.request.InterBankTransferRequest;
import com.minodex.baascore.dto.request.IntraBankTransferRequest;
import com.minodex.baascore.util.HelperUtil;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

/**
 * Wraps the BankOne account and transfer endpoints. The account balance lives in the core API
 * (bankone.baseurl), everything else in the third-party API (bankone.thirdPartyBaseUrl). The token
 * goes in the authtoken query parameter and, where the request has one, in its token field.
 */
@Service
public class BankOneAccountService {
    private static final Logger log = LoggerFactory.getLogger(BankOneAccountService.class);
    /**
     * Performs every outbound call in this class; its return type follows the class argument it is
     * given.
     */
    private final HttpClient httpClient;

    /**
     * The core API root. Only getOutStandingBalance uses it, appending the endpoint path and the
     * version segment.
     */
    @Value("${bankone.baseurl}")
    String baseUrl;

    /**
     * The third-party API root, which thirdPartyUrl puts in front of every other endpoint path.
     */
    @Value("${bankone.thirdPartyBaseUrl}")
    String thirdPartyBaseUrl;

    /**
     * The version segment placed after the core-API endpoint name in the balance URL.
     */
    @Value("${bankone.version}")
    String version;

    @Value("${bankone.token}")
    String authToken;

    public BankOneAccountService(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Overwrites the request's authenticationCode with the configured token, posts it to
     * AccountEnquiry and copies fifteen fields one to one into Data, with BankOne's capitalized
     * names such as NUBAN, BVN and PNDStatus becoming camel case.
     */
    public AccountEnquiryResponse doAccountEnquiry(AccountEnquiryRequest request) {
        log.info("ACCOUNT_ENQUIRY_REQUEST: {}", request.getAccountNo());
        request.setAuthenticationCode(authToken);
        AccountEnquiryResponseDto apiResponse = httpClient.callApi(request, AccountEnquiryResponseDto.class,
                HttpMethod.POST, thirdPartyUrl("/Account/AccountEnquiry"));

        // Nothing is converted here: balances and statuses keep the types the backbone DTO gives
        // them, and isSuccessful is passed on without being checked.
        AccountEnquiryResponse.Data data = AccountEnquiryResponse.Data.builder()
                .name(apiResponse.getName())
                .nuban(apiResponse.getNUBAN())
                .number(apiResponse.getNumber())
                .productCode(apiResponse.getProductCode())
                .phoneNumber(apiResponse.getPhoneNumber())
                .bvn(apiResponse.getBVN())
                .availableBalance(apiResponse.getAvailableBalance())
                .ledgerBalance(apiResponse.getLedgerBalance())
                .status(apiResponse.getStatus())
                .tier(apiResponse.getTier())
                .maximumBalance(apiResponse.getMaximumBalance())
                .isSuccessful(apiResponse.isIsSuccessful())
                .pndStatus(apiResponse.getPNDStatus())
                .lienStatus(apiResponse.getLienStatus())
                .freezeStatus(apiResponse.getFreezeStatus())
                .build();

        AccountEnquiryResponse response = AccountEnquiryResponse.builder().data(data).build();
        log.info("ACCOUNT_ENQUIRY_RESPONSE: {}", response);
        return response;
    }

    /**
     * The freeze and unfreeze calls follow one pattern: set the token, then let manipulateAccount
     * post to the given path and log under the given operation name.
     */
    public GeneralAccountManipResponse freezeAccount(FreezeUnfreezeAccountRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("FREEZE_ACCOUNT", "/Account/FreezeAccount", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse unFreezeAccount(FreezeUnfreezeAccountRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("UNFREEZE_ACCOUNT", "/Account/UnfreezeAccount", request, request.getAccountNo());
    }

    /**
     * The freeze status check sends an AccountEnquiryRequest rather than a
     * FreezeUnfreezeAccountRequest.
     */
    public GeneralAccountManipResponse checkFreezeStatus(AccountEnquiryRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("CHECK_FREEZE_STATUS", "/Account/CheckFreezeStatus", request, request.getAccountNo());
    }

    /**
     * The lien and PND operations, including their status checks, all send a
     * PLaceUnplaceLienRequest; only the path and the log name differ between these six methods.
     */
    public GeneralAccountManipResponse placeLien(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("PLACE_LIEN", "/Account/PlaceLien", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse removeLien(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("REMOVE_LIEN", "/Account/UnPlaceLien", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse checkLienStatus(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("CHECK_LIEN_STATUS", "/Account/CheckLienStatus", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse activatePND(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("ACTIVATE_PND", "/Account/ActivatePND", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse deactivatePND(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        return manipulateAccount("DEACTIVATE_PND", "/Account/DeactivatePND", request, request.getAccountNo());
    }

    public GeneralAccountManipResponse checkPNDStatus(PLaceUnplaceLienRequest request) {
        request.setAuthenticationCode(authToken);
        // This path is CheckPostNoDebitStatus, spelled out in full, unlike the other PND paths.
        return manipulateAccount("CHECK_PND_STATUS", "/Account/CheckPostNoDebitStatus", request, request.getAccountNo());
    }

    /**
     * The BVN lookup writes the token into the request's token field, not authenticationCode as
     * the account calls do, and passes the returned details object on untouched.
     */
    public CustomerBVNDetailsResponse getCustomersBVNDetails(CustomerBVNDetailsRequest request) {
        log.info("GET_BVN_DETAILS_REQUEST: {}", request.getBVN());
        request.setToken(authToken);
        CustomerBVNDetailsResponseDto apiResponse = httpClient.callApi(request, CustomerBVNDetailsResponseDto.class,
                HttpMethod.POST, thirdPartyUrl("/Account/BVN/GetBVNDetails"));

        CustomerBVNDetailsResponse.Data data = CustomerBVNDetailsResponse.Data.builder()
                .requestStatus(apiResponse.isRequestStatus())
                .responseMessage(apiResponse.getResponseMessage())
                .bvnValid(apiResponse.isBvnValid())
                .bvnDetails(apiResponse.getBvnDetails())
                .build();

        CustomerBVNDetailsResponse response = CustomerBVNDetailsResponse.builder().data(data).build();
        log.info("GET_BVN_DETAILS_RESPONSE: {}", response);
        return response;
    }

    /**
     * Fetches the bank list with a GET and no body. The answer is a bare JSON array, read as
     * Bank[] and wrapped by Arrays.asList into a fixed-size list backed by that array, so adding
     * to banks later throws UnsupportedOperationException.
     */
    public CommercialBanksDetailsResponse getCommercialBanksDetails() {
        Bank[] apiResponse = httpClient.callApi(null, Bank[].class, HttpMethod.GET,
                thirdPartyUrl("/BillsPayment/GetCommercialBanks"));

        CommercialBanksDetailsResponse response = CommercialBanksDetailsResponse.builder()
                .data(CommercialBanksDetailsResponse.Data.builder().banks(Arrays.asList(apiResponse)).build())
                .build();
        log.info("GET_COMMERCIAL_BANKS_RESPONSE: {} banks", apiResponse.length);
        return response;
    }

    /**
     * Builds its own request from the account number, bank code and token, so the caller passes
     * plain strings and no caller object is changed.
     */
    public NameEnquiryResponse doNameEnquiry(String accountNumber, String bankCode) {
        log.info("NAME_ENQUIRY_REQUEST: {} at bank {}", accountNumber, bankCode);
        NameEnquiryRequest request = new NameEnquiryRequest(accountNumber, bankCode, authToken);
        NameEnquiryResponseDto apiResponse = httpClient.callApi(request, NameEnquiryResponseDto.class,
                HttpMethod.POST, thirdPartyUrl("/Transfer/NameEnquiry"));

        NameEnquiryResponse.Data data = NameEnquiryResponse.Data.builder()
                .name(apiResponse.getName())
                .bvn(apiResponse.getBVN())
                .kyc(apiResponse.getKYC())
                .isSuccessful(apiResponse.isIsSuccessful())
                .sessionID(apiResponse.getSessionID())
                .responseMessage(apiResponse.getResponseMessage())
                .defaultGateWay(apiResponse.getDefaultGateWay())
                .institutionCode(apiResponse.getInstitutionCode())
                .build();

        NameEnquiryResponse response = NameEnquiryResponse.builder().data(data).build();
        log.info("NAME_ENQUIRY_RESPONSE: {}", response);
        return response;
    }

    /**
     * An account of this bank: its holder comes from the account enquiry.
     */
    public NameEnquiryResponse doNameEnquiryByIntraBank(String accountNumber) {
        log.info("INTRA_BANK_NAME_ENQUIRY_REQUEST: {}", accountNumber);
        // Reuses the account-enquiry endpoint with a request built here, so nothing belonging to
        // the caller is changed.
        AccountEnquiryRequest request = new AccountEnquiryRequest(accountNumber, authToken);
        AccountEnquiryResponseDto apiResponse = httpClient.callApi(request, AccountEnquiryResponseDto.class,
                HttpMethod.POST, thirdPartyUrl("/Account/AccountEnquiry"));

        // Only four fields are filled, with the account's tier standing in for kyc; sessionID,
        // responseMessage, defaultGateWay and institutionCode are left unset.
        NameEnquiryResponse.Data data = NameEnquiryResponse.Data.builder()
                .name(apiResponse.getName())
                .bvn(apiResponse.getBVN())
                .kyc(apiResponse.getTier())
                .isSuccessful(apiResponse.isIsSuccessful())
                .build();

        NameEnquiryResponse response = NameEnquiryResponse.builder().data(data).build();
        log.info("INTRA_BANK_NAME_ENQUIRY_RESPONSE: {}", response);
        return response;
    }

    /**
     * Reads the balance from the core API with a GET whose query carries the token, the account
     * number and computewithdrawableBalance=false. For example, account 0123456789 gives baseUrl +
     * "/api/Account/GetAccountByAccountNumber/" + version + "?authtoken=" + token +
     * "&accountNumber=0123456789&computewithdrawableBalance=false".
     */
    public OutstandingBalanceResponse getOutStandingBalance(String accountNumber) {
        log.info("GET_BALANCE_REQUEST: {}", accountNumber);
        String apiUrl = baseUrl + "/api/Account/GetAccountByAccountNumber/" + version + "?authtoken=" + authToken
                + "&accountNumber=" + accountNumber + "&computewithdrawableBalance=false";
        OutstandingBalanceResponseDto apiResponse = httpClient.callApi(null, OutstandingBalanceResponseDto.class,
                HttpMethod.GET, apiUrl);

        // Only availableBalance is kept, still as the text BankOne sent.
        OutstandingBalanceResponse.Data data = OutstandingBalanceResponse.Data.builder()
                .availableBalance(apiResponse.getAvailableBalance())
                .build();

        OutstandingBalanceResponse response = OutstandingBalanceResponse.builder().data(data).build();
        log.info("GET_BALANCE_RESPONSE: {}", response);
        return response;
    }

    /**
     * The amount arrives in kobo, as BankOne expects it.
     */
    public IntraBankFundsTransferResponse intraBankFundsTransfer(IntraBankTransferRequest request) {
        // A new BankOne request is built rather than forwarding the caller's object, so the
        // caller's DTO is left as it is.
        BankOneIntraBankFundsTransferRequest apiRequest = new BankOneIntraBankFundsTransferRequest();
        // The amount is passed through without rounding or any change of unit.
        apiRequest.setAmount(request.getAmount());
        apiRequest.setFromAccountNumber(request.getSenderAccountNumber());
        apiRequest.setToAccountNumber(request.getBeneficiaryAccountNumber());
        apiRequest.setNarration(request.getNarration());
        // Each call draws a new reference, so two calls never share one. The reference is logged
        // before sending, so a call that fails midway can still be traced.
        apiRequest.setRetrievalReference(newReference());
        apiRequest.setAuthenticationKey(authToken);
        log.info("INTRA_BANK_TRANSFER_REQUEST: {} kobo from {} to {}, reference {}", apiRequest.getAmount(),
                apiRequest.getFromAccountNumber(), apiRequest.getToAccountNumber(), apiRequest.getRetrievalReference());

        IntraBankFundsTransferResponseDto apiResponse = httpClient.callApi(apiRequest,
                IntraBankFundsTransferResponseDto.class, HttpMethod.POST, thirdPartyUrl("/CoreTransactions/LocalFundsTransfer"));

        // The reference returned here is BankOne's and is passed on as given; it is not replaced
        // by the one generated above.
        IntraBankFundsTransferResponse.Data data = IntraBankFundsTransferResponse.Data.builder()
                .isSuccessful(apiResponse.isIsSuccessful())
                .responseMessage(apiResponse.getResponseMessage())
                .responseCode(apiResponse.getResponseCode())
                .reference(apiResponse.getReference())
                .build();

        IntraBankFundsTransferResponse response = IntraBankFundsTransferResponse.builder().data(data).build();
        log.info("INTRA_BANK_TRANSFER_RESPONSE: {}", response);
        return response;
    }

    /**
     * The amount arrives in kobo, as BankOne expects it.
     */
    public InterBankTransferResponse interBankTransfer(InterBankTransferRequest request) {
        // The caller's fields are copied one by one into BankOne's request; amount and
        // nipSessionID pass through unchanged, while the token and the transaction reference are
        // set here.
        BankOneInterBankTransferRequest apiRequest = new BankOneInterBankTransferRequest();
        apiRequest.setAmount(request.getAmount());
        apiRequest.setAppzoneAccount(request.getAppzoneAccount());
        apiRequest.setToken(authToken);
        apiRequest.setPayerAccountNumber(request.getPayerAccountNumber());
        apiRequest.setPayer(request.getPayer());
        apiRequest.setReceiverBankCode(request.getReceiverBankCode());
        apiRequest.setReceiverAccountNumber(request.getReceiverAccountNumber());
        apiRequest.setReceiverName(request.getReceiverName());
        apiRequest.setReceiverPhoneNumber(request.getReceiverPhoneNumber());
        apiRequest.setReceiverAccountType(request.getReceiverAccountType());
        apiRequest.setReceiverKYC(request.getReceiverKYC());
        apiRequest.setReceiverBVN(request.getReceiverBVN());
        // The same 12-character rule as the intra-bank transfer applies, and the reference is
        // generated fresh on each call.
        apiRequest.setTransactionReference(newReference());
        apiRequest.setNarration(request.getNarration());
        apiRequest.setNIPSessionID(request.getNipSessionID());
        log.info("INTER_BANK_TRANSFER_REQUEST: {} kobo from {} to {} at bank {}, reference {}", apiRequest.getAmount(),
                apiRequest.getPayerAccountNumber(), apiRequest.getReceiverAccountNumber(),
                apiRequest.getReceiverBankCode(), apiRequest.getTransactionReference());

        InterBankTransferResponseDto apiResponse = httpClient.callApi(apiRequest, InterBankTransferResponseDto.class,
                HttpMethod.POST, thirdPartyUrl("/Transfer/InterbankTransfer"));

        // All eleven status fields are copied unchecked, and the method returns normally whatever
        // isSuccessful says.
        InterBankTransferResponse.Data data = InterBankTransferResponse.Data.builder()
                .isSuccessful(apiResponse.isIsSuccessful())
                .status(apiResponse.getStatus())
                .transaction(apiResponse.getTransaction())
                .statusDescription(apiResponse.getStatusDescription())
                .uniqueIdentifier(apiResponse.getUniqueIdentifier())
                .responseMessage(apiResponse.getResponseMessage())
                .responseCode(apiResponse.getResponseCode())
                .reference(apiResponse.getReference())
                .requestStatus(apiResponse.getRequestStatus())
                .responseDescription(apiResponse.getResponseDescription())
                .responseStatus(apiResponse.getResponseStatus())
                .build();

        InterBankTransferResponse response = InterBankTransferResponse.builder().data(data).build();
        log.info("INTER_BANK_TRANSFER_RESPONSE: {}", response);
        return response;
    }

    /**
     * Shared body of the nine freeze, lien and PND methods. The request is typed Object because
     * those methods send three different request classes, and each caller must set the token on it
     * first. The operation name prefixes both log lines, so "PLACE_LIEN" logs PLACE_LIEN_REQUEST
     * and PLACE_LIEN_RESPONSE.
     */
    private GeneralAccountManipResponse manipulateAccount(String operation, String path, Object request, String accountNumber) {
        log.info("{}_REQUEST: {}", operation, accountNumber);
        GeneralAccountManipResponseDto apiResponse = httpClient.callApi(request, GeneralAccountManipResponseDto.class,
                HttpMethod.POST, thirdPartyUrl(path));

        GeneralAccountManipResponse.Data data = GeneralAccountManipResponse.Data.builder()
                .requestStatus(apiResponse.getRequestStatus())
                .responseDescription(apiResponse.getResponseDescription())
                .responseStatus(apiResponse.getResponseStatus())
                .build();

        GeneralAccountManipResponse response = GeneralAccountManipResponse.builder().data(data).build();
        log.info("{}_RESPONSE: {}", operation, response);
        return response;
    }

    private String thirdPartyUrl(String path) {
        // Appends the token as the only query parameter, so "/Transfer/NameEnquiry" becomes
        // thirdPartyBaseUrl + "/Transfer/NameEnquiry?authtoken=" + token; paths passed in must
        // therefore carry no query string of their own.
        return thirdPartyBaseUrl + path + "?authtoken=" + authToken;
    }

    // BankOne takes transfer references of at most 12 characters
    private static String newReference() {
        String number = HelperUtil.generateRandomNumber();
        // Keeps the last 12 characters, so a 15-digit number 123456789012345 yields 456789012345.
        // generateRandomNumber must return at least 12 characters, or substring throws
        // StringIndexOutOfBoundsException.
        return number.substring(number.length() - 12);
    }
}
