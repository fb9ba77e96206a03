/*
 * Forwards bill-payment operations (airtime and data vending, data bundle lookup, electricity
 * validation and purchase, and cable TV validation, lookup and purchase) to one configured
 * endpoint through BillsPaymentHttpClient. Each method takes the same steps: it logs the request,
 * calls consume with the request, the expected response class, POST and the shared url, logs what
 * comes back, and returns it. Only vendAirtime reshapes the result. It asks the client for
 * AirtimeVendingResponseDto and copies it into an AirtimeVendingResponse through ModelMapper,
 * while the other methods return the client's object unchanged. Between calls, only the request
 * object and the expected response class differ.
 */
package com.minodex.baascore.third_party_bills_payment;

import com.minodex.baascore.third_party_bills_payment.dto.AirtimeVendingResponseDto;
import com.minodex.baascore.third_party_bills_payment.dto.request.AirtimeVendingRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.CableTvValidationRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DStvBoxOfficeAccessRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DStvBoxOfficePurchaseRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DataBundleLookUpRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DataVendingRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.DstvPurchaseNoAddOnRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.ElectricityDiscoValidationRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.GetDstvBouquetRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.GetTvPackagesRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.GoTvPurchaseRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.MultiChoiceDueAmountAndDateRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.MultiChoiceGetCurrentSubscriptionRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.PurchaseElectricityRequest;
import com.minodex.baascore.third_party_bills_payment.dto.request.StarTimesPurchaseRequest;
import com.minodex.baascore.third_party_bills_payment.dto.response.AirtimeVendingResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.CableTvValidationResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DStvBoxOfficeAccessResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DStvBoxOfficePurchaseResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DataBundleLookUpResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DataVendingResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.DstvPurchaseNoAddOnResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.ElectricityDiscoValidationResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.GetDstvBouquetResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.GetTvPackagesResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.GoTvPurchaseResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.MultiChoiceDueAmountAndDateResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.MultiChoiceGetCurrentSubscriptionResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.PurchaseElectricityResponse;
import com.minodex.baascore.third_party_bills_payment.dto.response.StarTimesPurchaseResponse;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

/**
 * Spring registers a single shared instance of this class as a bean and injects it into callers
 * such as BillsPaymentSController; no method here changes its fields after startup.
 */
@Service
public class BankOneBillPaymentService {

    private final static Logger LOG = LoggerFactory.getLogger(BankOneBillPaymentService.class);
    /**
     * Performs every outbound call; no method here catches anything around it, so whatever consume
     * throws reaches the caller, and through the controller reaches the HTTP layer.
     */
    private final BillsPaymentHttpClient billsPaymentHttpClient;
    /**
     * Used only by vendAirtime, to copy the airtime DTO into the nested Data type of the public
     * response.
     */
    private final ModelMapper modelMapper;
    /**
     * Base address for every operation, read from the bills.payment.url property; Spring sets it
     * by field injection after the constructor has run, so it is still null inside the
     * constructor, and startup fails if the property cannot be resolved because the placeholder
     * has no default.
     */
    @Value("${bills.payment.url}")
    private String url;

    /**
     * Spring uses this single constructor to inject both collaborators, which is why they can be
     * final.
     */
    public BankOneBillPaymentService(BillsPaymentHttpClient billsPaymentHttpClient, ModelMapper modelMapper) {
        this.billsPaymentHttpClient = billsPaymentHttpClient;
        this.modelMapper = modelMapper;
    }

    /**
     * Airtime is the one operation whose upstream payload type differs from the type it returns:
     * the client yields an AirtimeVendingResponseDto, and the caller receives that content as the
     * data of an AirtimeVendingResponse.
     */
    public AirtimeVendingResponse vendAirtime(AirtimeVendingRequest airtimeVendingRequest) {
        LOG.info("Airtime Vending Request {}", airtimeVendingRequest);
        // Requests the DTO type rather than AirtimeVendingResponse; the public response is built
        // from it in the next step.
        var response = billsPaymentHttpClient.consume(airtimeVendingRequest, AirtimeVendingResponseDto.class,
                HttpMethod.POST, url);
        LOG.info("Airtime Vending Response {}", response);
        // ModelMapper creates a new AirtimeVendingResponse.Data and copies the DTO properties it
        // can match by name, so an unmatched DTO field is dropped and an unmatched Data field
        // keeps its default; only data is set on the builder, so any other fields of
        // AirtimeVendingResponse keep their builder defaults.
        return AirtimeVendingResponse.builder()
                .data(modelMapper.map(response, AirtimeVendingResponse.Data.class))
                .build();
    }

    /**
     * Pass-through: no mapping layer sits between the remote payload and the controller's reply,
     * so a change in the remote response shape must be reflected in DataBundleLookUpResponse
     * itself.
     */
    public DataBundleLookUpResponse dataBundleLookup(DataBundleLookUpRequest dataBundleLookUpRequest) {
        LOG.info("Data Bundle Look Up Request {}", dataBundleLookUpRequest);
        var response = billsPaymentHttpClient.consume(dataBundleLookUpRequest, DataBundleLookUpResponse.class,
                HttpMethod.POST, url);
        LOG.info("Data Bundle Look Up Response {}", response);
        return response;
    }

    /**
     * Posts the data vending request to the shared url and returns the DataVendingResponse exactly
     * as the client produced it.
     */
    public DataVendingResponse vendData(DataVendingRequest dataVendingRequest) {
        LOG.info("Data Vending Request {}", dataVendingRequest);
        var response = billsPaymentHttpClient.consume(dataVendingRequest, DataVendingResponse.class,
                HttpMethod.POST, url);
        LOG.info("Data Vending Response {}", response);
        return response;
    }

    /**
     * The validation result is returned as received; this method does not inspect it or decide
     * whether validation succeeded.
     */
    public ElectricityDiscoValidationResponse validateElectricityDisco(ElectricityDiscoValidationRequest electricityDiscoValidationRequest) {
        LOG.info("Electricity Disco Validation Request {}", electricityDiscoValidationRequest);
        var response = billsPaymentHttpClient.consume(electricityDiscoValidationRequest, ElectricityDiscoValidationResponse.class,
                HttpMethod.POST, url);
        LOG.info("Electricity Disco Validation Response {}", response);
        return response;
    }

    /**
     * Nothing here requires validateElectricityDisco to have run first; any values the purchase
     * needs must already be set on the request by the caller.
     */
    public PurchaseElectricityResponse purchaseElectricity(PurchaseElectricityRequest purchaseElectricityRequest) {
        LOG.info("Purchase Electricity Request {}", purchaseElectricityRequest);
        var response = billsPaymentHttpClient.consume(purchaseElectricityRequest, PurchaseElectricityResponse.class,
                HttpMethod.POST, url);
        LOG.info("Purchase Electricity Response {}", response);
        return response;
    }

    /**
     * The request's serviceCode, smartCardNo and type are sent unchanged to the shared url, and
     * the validation response comes back without checks.
     */
    public CableTvValidationResponse validateCableTv(CableTvValidationRequest cableTvValidationRequest) {
        LOG.info("Cable Tv Validation Request {}", cableTvValidationRequest);
        var response = billsPaymentHttpClient.consume(cableTvValidationRequest, CableTvValidationResponse.class,
                HttpMethod.POST, url);
        LOG.info("Cable Tv Validation Response {}", response);
        return response;
    }

    /**
     * Posts a DstvPurchaseNoAddOnRequest and returns the DstvPurchaseNoAddOnResponse as received.
     */
    public DstvPurchaseNoAddOnResponse vendCableTv(DstvPurchaseNoAddOnRequest dstvPurchaseNoAddOnRequest) {
        LOG.info("Dstv Purchase No Response Request {}", dstvPurchaseNoAddOnRequest);
        var response = billsPaymentHttpClient.consume(dstvPurchaseNoAddOnRequest, DstvPurchaseNoAddOnResponse.class,
                HttpMethod.POST, url);
        LOG.info("Dstv Purchase No Response Response {}", response);
        return response;
    }

    /**
     * Passes the subscription lookup through and returns the client's response unchanged.
     */
    public MultiChoiceGetCurrentSubscriptionResponse getCurrentSubscription(MultiChoiceGetCurrentSubscriptionRequest multiChoiceGetCurrentSubscriptionRequest) {
        LOG.info("MultiChoice Get Current Subscription Request {}", multiChoiceGetCurrentSubscriptionRequest);
        var response = billsPaymentHttpClient.consume(multiChoiceGetCurrentSubscriptionRequest,
                MultiChoiceGetCurrentSubscriptionResponse.class, HttpMethod.POST, url);
        LOG.info("MultiChoice Get Current Subscription Response {}", response);
        return response;
    }

    /**
     * Passes the due amount and date lookup through and returns whatever the client produces.
     */
    public MultiChoiceDueAmountAndDateResponse getDueAmountAndDate(MultiChoiceDueAmountAndDateRequest multiChoiceDueAmountAndDateRequest) {
        LOG.info("MultiChoice Get Due Amount And Date Request {}", multiChoiceDueAmountAndDateRequest);
        var response = billsPaymentHttpClient.consume(multiChoiceDueAmountAndDateRequest,
                MultiChoiceDueAmountAndDateResponse.class, HttpMethod.POST, url);
        LOG.info("MultiChoice Get Due Amount And Date Response {}", response);
        return response;
    }

    /**
     * Posts the box office purchase request and returns the response untouched.
     */
    public DStvBoxOfficePurchaseResponse purchaseBoxOffice(DStvBoxOfficePurchaseRequest dStvBoxOfficePurchaseRequest) {
        LOG.info("DStv Box Office Purchase Request {}", dStvBoxOfficePurchaseRequest);
        var response = billsPaymentHttpClient.consume(dStvBoxOfficePurchaseRequest, DStvBoxOfficePurchaseResponse.class,
                HttpMethod.POST, url);
        LOG.info("DStv Box Office Purchase Response {}", response);
        return response;
    }

    /**
     * Box office access uses its own request and response types but the same url and POST method
     * as the purchase above.
     */
    public DStvBoxOfficeAccessResponse accessBoxOffice(DStvBoxOfficeAccessRequest dStvBoxOfficeAccessRequest) {
        LOG.info("DStv Box Office Access Request {}", dStvBoxOfficeAccessRequest);
        var response = billsPaymentHttpClient.consume(dStvBoxOfficeAccessRequest, DStvBoxOfficeAccessResponse.class,
                HttpMethod.POST, url);
        LOG.info("DStv Box Office Access Response {}", response);
        return response;
    }

    /**
     * Posts the GoTv purchase request and returns the client's response as is.
     */
    public GoTvPurchaseResponse purchaseGoTv(GoTvPurchaseRequest goTvPurchaseRequest) {
        LOG.info("GoTv Purchase Request {}", goTvPurchaseRequest);
        var response = billsPaymentHttpClient.consume(goTvPurchaseRequest, GoTvPurchaseResponse.class,
                HttpMethod.POST, url);
        LOG.info("GoTv Purchase Response {}", response);
        return response;
    }

    /**
     * Bouquet lookup, passed through with no filtering of the returned list.
     */
    public GetDstvBouquetResponse getDstvBouquet(GetDstvBouquetRequest getDstvBouquetRequest) {
        LOG.info("Get Dstv Bouquet Request {}", getDstvBouquetRequest);
        var response = billsPaymentHttpClient.consume(getDstvBouquetRequest, GetDstvBouquetResponse.class,
                HttpMethod.POST, url);
        LOG.info("Get Dstv Bouquet Response {}", response);
        return response;
    }

    /**
     * Package lookup, passed through with the same shared url and POST method.
     */
    public GetTvPackagesResponse getTvPackages(GetTvPackagesRequest getTvPackagesRequest) {
        LOG.info("Get Tv Packages Request {}", getTvPackagesRequest);
        var response = billsPaymentHttpClient.consume(getTvPackagesRequest, GetTvPackagesResponse.class,
                HttpMethod.POST, url);
        LOG.info("Get Tv Packages Response {}", response);
        return response;
    }

    /**
     * Last pass-through operation; it posts the StarTimes purchase request and returns the
     * response as received.
     */
    public StarTimesPurchaseResponse purchaseStarTimesPackage(StarTimesPurchaseRequest starTimesPurchaseRequest) {
        LOG.info("StarTimes Purchase Request {}", starTimesPurchaseRequest);
        var response = billsPaymentHttpClient.consume(starTimesPurchaseRequest, StarTimesPurchaseResponse.class,
                HttpMethod.POST, url);
        LOG.info("StarTimes Purchase Response {}", response);
        return response;
    }


}
