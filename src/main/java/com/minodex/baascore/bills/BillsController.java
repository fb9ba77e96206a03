/*
 * Exposes the bills-payment REST endpoints under /billsPayment, each tagged with its own
 * @Permission code. Most endpoints resolve the provider that is currently active through the
 * factory and forward the request body to it unchanged, returning that provider's response as-is.
 * The factory queries the repository on every call, so a request uses whichever provider record is
 * ACTIVE at that moment. The discos endpoint is the exception: it always calls the Shago provider
 * directly.
 */
package com.minodex.baascore.bills;

import com.minodex.baascore.auth.Permission;
import com.minodex.baascore.bills.bills_payment_providers.BillsProviderFactory;
import com.minodex.baascore.bills.bills_payment_providers.IBillsPaymentProvider;
import com.minodex.baascore.bills.bills_payment_providers.ShagoBillsProvider;
import com.minodex.baascore.bills.dto.request.BillCategoryRequest;
import com.minodex.baascore.bills.dto.request.BillPackageRequest;
import com.minodex.baascore.bills.dto.request.BillSubCategoryRequest;
import com.minodex.baascore.bills.dto.request.LookupRequest;
import com.minodex.baascore.bills.dto.response.ActiveProviderDetails;
import com.minodex.baascore.bills.dto.response.BillCategoryResponse;
import com.minodex.baascore.bills.dto.response.BillPackageResponse;
import com.minodex.baascore.bills.dto.response.BillSubCategoryResponse;
import com.minodex.baascore.bills.dto.response.GetDiscosResponse;
import com.minodex.baascore.bills.dto.response.LookupResponse;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/billsPayment")
public class BillsController {
    /**
     * Used for every endpoint except discos; resolved per request rather than held as a fixed
     * provider.
     */
    private final BillsProviderFactory billsProviderFactory;
    /**
     * Held only for getDiscos, which needs a Shago-specific method outside IBillsPaymentProvider.
     */
    private final ShagoBillsProvider shagoBillsProvider;

    public BillsController(BillsProviderFactory billsProviderFactory, ShagoBillsProvider shagoBillsProvider) {
        this.billsProviderFactory = billsProviderFactory;
        this.shagoBillsProvider = shagoBillsProvider;
    }

    /**
     * Any NotFoundException from the factory, raised when no provider is ACTIVE or its name is
     * unrecognised, propagates out of the calling endpoint unchanged.
     */
    private IBillsPaymentProvider getBillsPaymentProvider() {
        return billsProviderFactory.getActiveBillsPaymentProvider();
    }

    /**
     * Enforcement of the permission code is not done in this class; the method itself only
     * delegates.
     */
    @Permission("GET_ACTIVE_PROVIDER")
    @Operation(summary = "Get Active Provider Details")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Active Provider Details", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = ActiveProviderDetails.class))
            })
    })
    @GetMapping("/provider/details")
    public ActiveProviderDetails getProviderDetails() {
        // Reports details of the provider selected at call time, so the result changes when a
        // different provider record becomes ACTIVE.
        return this.getBillsPaymentProvider().getActiveProviderDetails();
    }

    @Permission("GET_BILLER_CATEGORIES")
    @Operation(summary = "Get Biller Categories")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Biller Categories", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = BillCategoryResponse.class))
            })
    })
    @PostMapping(value = "/categories")
    public BillCategoryResponse getBillerCategories(
            @RequestBody BillCategoryRequest request
    ) {
        // The client's category request is passed straight through; any validation belongs to the
        // provider implementation.
        return this.getBillsPaymentProvider().getBillerCategories(request);
    }

    @Permission("GET_BILLERS")
    @Operation(summary = "Get Billers")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Billers", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = BillSubCategoryResponse.class))
            })
    })
    @PostMapping(value = "/billers")
    public BillSubCategoryResponse getBillerSubCategories(
            @RequestBody BillSubCategoryRequest request
    ) {
        return this.getBillsPaymentProvider().getBillerSubCategories(request);
    }

    @Permission("GET_BILLER_PACKAGES")
    @Operation(summary = "Get Biller Packages")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Biller Packages", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = BillPackageResponse.class))
            })
    })
    @PostMapping(value = "/biller/packages")
    public BillPackageResponse getBillerPackages(
            @RequestBody BillPackageRequest request
    ){
        // Package listing goes through the active provider like the category and biller lookups.
        return this.getBillsPaymentProvider().getBillerPackages(request);
    }

    @Permission("GET_ELECTRICITY_DISCOS")
    @Operation(summary = "Get Electricity Discos")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Electricity Discos", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = GetDiscosResponse.class))
            })
    })
    @GetMapping(value = "/billers/discos")
    public GetDiscosResponse getDiscos(){
        // Skips the factory, so this returns Shago discos even when another provider is ACTIVE,
        // and never throws the factory's not-found errors.
        return shagoBillsProvider.getDiscos();
    }

    @Permission("BILLS_PAYMENT_LOOKUP")
    @Operation(summary = "Bills Payment Lookup")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Bills Payment Lookup", content = {
                    @Content(mediaType = "application/json", schema = @Schema(implementation = LookupResponse.class))
            })
    })
    @PostMapping(value = "/lookup-validate")
    public LookupResponse lookUp(
            @RequestBody LookupRequest request
    ){
        // Served at /lookup-validate, and the request goes to the active provider's lookup
        // operation.
        return this.getBillsPaymentProvider().lookup(request);
    }
}
