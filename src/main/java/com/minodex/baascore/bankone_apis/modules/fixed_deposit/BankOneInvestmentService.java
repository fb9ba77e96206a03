/*
 * Calls the remote fixed-deposit REST endpoints and adapts their replies for callers of this
 * module. Each public method logs its input, builds a URL from baseUrl, a fixed path and the
 * authToken query parameter, and passes it to HttpClient.callApi with a request body (null for
 * GET) and the class to read the reply into. The create and the three lookup methods copy the
 * backend DTO fields into this module's own response builders, wrapped in a data field. The
 * accrued-interest, liquidate and top-up methods return the reply object as callApi gives it.
 * Calls share only the injected configuration and the HttpClient, so they need no particular
 * order.
 */
package com.minodex.baascore.bankone_apis.modules.fixed_deposit;

import com.minodex.baascore.bankone_apis.modules.account.dto.backbone.GetFixedDepositAccountResponseDto;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.backbone.CreateFixedDepositAccountResponseDto;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request.CreateFixedDepositAccountRequest;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request.LiquidateFixedDepositRequest;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.request.TopUpFixedDepositAccountRequest;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response.CreateFixedDepositAccountResponse;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response.GetFixedDepositAccountByPhoneNumberResponse;
import com.minodex.baascore.bankone_apis.modules.fixed_deposit.dto.response.GetFixedDepositAccountResponse;
import com.minodex.baascore.bankone_apis.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

@Service
public class BankOneInvestmentService {

    private static final Logger log = LoggerFactory.getLogger(BankOneInvestmentService.class);

    @Value("${bankone.thirdPartyBaseUrl}")
    private String thirdPartyBaseUrl;

    /**
     * Prefix of every endpoint URL built below; the paths all begin with a slash and are joined by
     * plain string concatenation, with no normalisation.
     */
    @Value("${bankone.baseurl}")
    private String baseUrl;
    /**
     * Sent as the authtoken query parameter on every request, so it is part of each URL string
     * that callApi receives.
     */
    @Value("${bankone.token}")
    private String authToken;
    @Value("${bankone.mfb.code}")
    private String mfbCode;

    private final HttpClient httpClient;

    /**
     * HttpClient is the only collaborator and performs every network call and reply conversion in
     * this class.
     */
    public BankOneInvestmentService(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * POSTs the request object as the body and keeps only the success flag and message from the
     * reply; any other fields the backend DTO holds are not passed on.
     */
    public CreateFixedDepositAccountResponse createAccount( CreateFixedDepositAccountRequest createFixedDepositAccountRequest){
        log.info("CREATE_FIXED_DEPOSIT_ACCOUNT_REQUEST: {}", createFixedDepositAccountRequest);
        // Every endpoint in this class uses the same "/2" path segment before the query string.
        String apiUrl = baseUrl + "/api/FixedDeposit/CreateFixedDepositAccount/2?authtoken=" + authToken;
        CreateFixedDepositAccountResponseDto apiResponse = httpClient.callApi(createFixedDepositAccountRequest, CreateFixedDepositAccountResponseDto.class, HttpMethod.POST, apiUrl);

        // apiResponse is dereferenced with no null check, so a null from callApi ends in a
        // NullPointerException here; a reply with IsSuccessful true and message "Created" becomes
        // data {isSuccessful=true, message="Created"}.
        CreateFixedDepositAccountResponse.Data data = CreateFixedDepositAccountResponse.Data.builder()
                .isSuccessful(apiResponse.isIsSuccessful())
                .message(apiResponse.getMessage())
                .build();

        CreateFixedDepositAccountResponse response = CreateFixedDepositAccountResponse.builder()
                .data(data)
                .build();

        log.info("CREATE_FIXED_DEPOSIT_ACCOUNT_RESPONSE: {}", response);
        return response;
    }

    /**
     * Looks up one fixed-deposit account; the result holds a single data object, not a list.
     */
    public GetFixedDepositAccountResponse getFixedDepositAccounts(String accountNumber){
        log.info("GET_FIXED_DEPOSIT_ACCOUNT_BY_ACCOUNT_NUMBER_REQUEST: {}", accountNumber);
        // The account number is concatenated unencoded, e.g. "1100" gives
        // ".../GetFixedDepositAccountByAccountNumber/2?authtoken=<token>&accountNumber=1100".
        String apiUrl = baseUrl + "/api/FixedDeposit/GetFixedDepositAccountByAccountNumber/2?authtoken=" + authToken + "&accountNumber=" + accountNumber;
        // GET requests pass null as the body; the reply is read into the backend DTO for a single
        // account.
        GetFixedDepositAccountResponseDto apiResponse = httpClient.callApi(null, GetFixedDepositAccountResponseDto.class, HttpMethod.GET, apiUrl);

        // Copies each field one to one; boolean fields use isX getters, and the DTO's
        // getAccountOpenningTrackingRef feeds the accountOpeningTrackingRef field, so a rename on
        // either side must be kept in step here and in the two other mapping blocks below.
        GetFixedDepositAccountResponse.Data data = GetFixedDepositAccountResponse.Data.builder()
                .accountNumber(apiResponse.getAccountNumber())
                .accountName(apiResponse.getAccountName())
                .customerID(apiResponse.getCustomerID())
                .productCode(apiResponse.getProductCode())
                .productName(apiResponse.getProductName())
                .liquidationAccount(apiResponse.getLiquidationAccount())
                .shouldRollOver(apiResponse.isShouldRollOver())
                .amount(apiResponse.getAmount())
                .balance(apiResponse.getBalance())
                .interestAccrualCommencementDate(apiResponse.getInterestAccrualCommencementDate())
                .interestRate(apiResponse.getInterestRate())
                .tenureInDays(apiResponse.getTenureInDays())
                .applyMonthlyInterest(apiResponse.isApplyMonthlyInterest())
                .applyInterestOnRollOver(apiResponse.isApplyInterestOnRollOver())
                .maturationDate(apiResponse.getMaturationDate())
                .accountStatus(apiResponse.getAccountStatus())
                .accountOpeningTrackingRef(apiResponse.getAccountOpenningTrackingRef())
                .build();

        GetFixedDepositAccountResponse response = GetFixedDepositAccountResponse.builder()
                .data(data)
                .build();

        log.info("GET_FIXED_DEPOSIT_ACCOUNT_BY_ACCOUNT_NUMBER_RESPONSE: {}", response);
        return response;
    }

    /**
     * Same reply shape and field mapping as getFixedDepositAccounts, but it queries by the account
     * the deposit is liquidated into.
     */
    public GetFixedDepositAccountResponse getFixedDepositAccountByLiquidationAccount(String liquidationAccountNumber){
        log.info("GET_FIXED_DEPOSIT_ACCOUNT_BY_LIQUIDATION_ACCOUNT_REQUEST: {}", liquidationAccountNumber);
        // The query parameter is named accountNumber even though it carries the liquidation
        // account number.
        String apiUrl = baseUrl + "/api/FixedDeposit/GetFixedDepositAccountByLiquidationAccount/2?authtoken=" + authToken + "&accountNumber=" + liquidationAccountNumber;
        GetFixedDepositAccountResponseDto apiResponse = httpClient.callApi(null, GetFixedDepositAccountResponseDto.class, HttpMethod.GET, apiUrl);

        GetFixedDepositAccountResponse.Data data = GetFixedDepositAccountResponse.Data.builder()
                .accountNumber(apiResponse.getAccountNumber())
                .accountName(apiResponse.getAccountName())
                .customerID(apiResponse.getCustomerID())
                .productCode(apiResponse.getProductCode())
                .productName(apiResponse.getProductName())
                .liquidationAccount(apiResponse.getLiquidationAccount())
                .shouldRollOver(apiResponse.isShouldRollOver())
                .amount(apiResponse.getAmount())
                .balance(apiResponse.getBalance())
                .interestAccrualCommencementDate(apiResponse.getInterestAccrualCommencementDate())
                .interestRate(apiResponse.getInterestRate())
                .tenureInDays(apiResponse.getTenureInDays())
                .applyMonthlyInterest(apiResponse.isApplyMonthlyInterest())
                .applyInterestOnRollOver(apiResponse.isApplyInterestOnRollOver())
                .maturationDate(apiResponse.getMaturationDate())
                .accountStatus(apiResponse.getAccountStatus())
                .accountOpeningTrackingRef(apiResponse.getAccountOpenningTrackingRef())
                .build();

        GetFixedDepositAccountResponse response = GetFixedDepositAccountResponse.builder()
                .data(data)
                .build();

        log.info("GET_FIXED_DEPOSIT_ACCOUNT_BY_LIQUIDATION_ACCOUNT_RESPONSE: {}", response);
        return response;
    }

    /**
     * Returns every fixed-deposit account the backend finds for a phone number, as a list inside a
     * single response wrapper.
     */
    public GetFixedDepositAccountByPhoneNumberResponse getFixedDepositAccountsByPhoneNumber(String phone){
        log.info("GET_FIXED_DEPOSIT_ACCOUNTS_BY_PHONE_NUMBER_REQUEST: {}", phone);
        // The phone value is concatenated into the query string as given, with no encoding.
        String apiUrl = baseUrl + "/api/FixedDeposit/GetFixedDepositAccountsByPhoneNumber/2?authtoken=" + authToken + "&phone=" + phone;
        // The reply is read as a DTO array, since this endpoint returns many accounts.
        GetFixedDepositAccountResponseDto[] apiResponse = httpClient.callApi(null, GetFixedDepositAccountResponseDto[].class, HttpMethod.GET, apiUrl);
        List<GetFixedDepositAccountByPhoneNumberResponse.Data> response = new ArrayList<>();
        // An empty array gives an empty data list; a null array ends in a NullPointerException at
        // this loop.
        for (GetFixedDepositAccountResponseDto getFixedDepositAccountResponseDto : apiResponse) {
            // Same one-to-one field copy as the single-account lookups, applied per element; two
            // DTOs in the reply give a list of two Data entries in the same order.
            GetFixedDepositAccountByPhoneNumberResponse.Data data = GetFixedDepositAccountByPhoneNumberResponse.Data.builder()
                    .accountNumber(getFixedDepositAccountResponseDto.getAccountNumber())
                    .accountName(getFixedDepositAccountResponseDto.getAccountName())
                    .customerID(getFixedDepositAccountResponseDto.getCustomerID())
                    .productCode(getFixedDepositAccountResponseDto.getProductCode())
                    .productName(getFixedDepositAccountResponseDto.getProductName())
                    .liquidationAccount(getFixedDepositAccountResponseDto.getLiquidationAccount())
                    .shouldRollOver(getFixedDepositAccountResponseDto.isShouldRollOver())
                    .amount(getFixedDepositAccountResponseDto.getAmount())
                    .balance(getFixedDepositAccountResponseDto.getBalance())
                    .interestAccrualCommencementDate(getFixedDepositAccountResponseDto.getInterestAccrualCommencementDate())
                    .interestRate(getFixedDepositAccountResponseDto.getInterestRate())
                    .tenureInDays(getFixedDepositAccountResponseDto.getTenureInDays())
                    .applyMonthlyInterest(getFixedDepositAccountResponseDto.isApplyMonthlyInterest())
                    .applyInterestOnRollOver(getFixedDepositAccountResponseDto.isApplyInterestOnRollOver())
                    .maturationDate(getFixedDepositAccountResponseDto.getMaturationDate())
                    .accountStatus(getFixedDepositAccountResponseDto.getAccountStatus())
                    .accountOpeningTrackingRef(getFixedDepositAccountResponseDto.getAccountOpenningTrackingRef())
                    .build();

            response.add(data);
        }

       // The wrapper's data field holds the whole list built above.
       GetFixedDepositAccountByPhoneNumberResponse finalResponse = GetFixedDepositAccountByPhoneNumberResponse.builder()
                .data(response)
                .build();

        log.info("GET_FIXED_DEPOSIT_ACCOUNTS_BY_PHONE_NUMBER_RESPONSE: {}", finalResponse);
        return finalResponse;

    }

    /**
     * Returns whatever callApi produces when asked for Object, with no mapping into a typed
     * response, so callers must inspect its runtime type themselves.
     */
    public Object getAccuredInterest( String accountNumber){
        log.info("GET_ACCRUED_INTEREST_REQUEST: {}", accountNumber);
        // Same query layout as the account-number lookup, only the path differs.
        String apiUrl = baseUrl + "/api/FixedDeposit/GetAccruedInterest/2?authtoken=" + authToken + "&accountNumber=" + accountNumber;
        Object apiResponse = httpClient.callApi(null, Object.class, HttpMethod.GET, apiUrl);
        log.info("GET_ACCRUED_INTEREST_RESPONSE: {}", apiResponse);
        return apiResponse;
    }

    /**
     * Like getAccuredInterest, but selects by liquidation account; the value still goes in the
     * accountNumber query parameter.
     */
    public Object getAccruedInterestByLiquidationAccount(String liquidationAccountNumber){
        log.info("GET_ACCRUED_INTEREST_BY_LIQUIDATION_ACCOUNT_REQUEST: {}", liquidationAccountNumber);
        String apiUrl = baseUrl + "/api/FixedDeposit/GetAccruedInterestByLiquidationAccount/2?authtoken=" + authToken + "&accountNumber=" + liquidationAccountNumber;
        Object apiResponse = httpClient.callApi(null, Object.class, HttpMethod.GET, apiUrl);
        log.info("GET_ACCRUED_INTEREST_BY_LIQUIDATION_ACCOUNT_RESPONSE: {}", apiResponse);
        return apiResponse;
    }

    /**
     * POSTs the liquidation request as the body and hands back the raw reply; nothing here checks
     * whether the backend reports success.
     */
    public Object liquidateAccount(LiquidateFixedDepositRequest liquidateFixedDepositRequest){
        log.info("LIQUIDATE_ACCOUNT_REQUEST: {}", liquidateFixedDepositRequest);
        String apiUrl = baseUrl + "/api/FixedDeposit/LiquidateAccount/2?authtoken=" + authToken;
        Object apiResponse = httpClient.callApi(liquidateFixedDepositRequest, Object.class, HttpMethod.POST, apiUrl);
        log.info("LIQUIDATE_ACCOUNT_RESPONSE: {}", apiResponse);
        return apiResponse;
    }

    /**
     * POSTs the top-up request as the body and returns the raw reply unchanged after logging it,
     * so success checks fall to the caller.
     */
    public Object topUpFixedDepositAccount(TopUpFixedDepositAccountRequest topUpFixedDepositAccountRequest){
        log.info("TOP_UP_FIXED_DEPOSIT_ACCOUNT_REQUEST: {}", topUpFixedDepositAccountRequest);
        String apiUrl = baseUrl + "/api/FixedDeposit/TopUpFixedDepositAccount/2?authtoken=" + authToken;
        Object apiResponse = httpClient.callApi(topUpFixedDepositAccountRequest, Object.class, HttpMethod.POST, apiUrl);
        log.info("TOP_UP_FIXED_DEPOSIT_ACCOUNT_RESPONSE: {}", apiResponse);
        return apiResponse;
    }
}
