/*
 * Exposes account operations as JSON POST endpoints under one base path. Each handler passes its
 * deserialized request body straight to the injected account service and returns that service's
 * result unchanged as the response. The endpoints cover enquiry, freeze, lien and PND actions with
 * matching status checks, plus a BVN lookup and a bank list. The controller keeps no state beyond
 * the service reference and does no validation, so nothing here enforces an order between calls
 * such as placing and then removing a lien.
 */
package com.minodex.baascore.bankone_apis.modules.account;

import com.minodex.baascore.bankone_apis.modules.account.dto.request.AccountEnquiryRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.CustomerBVNDetailsRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.FreezeUnfreezeAccountRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.request.PLaceUnplaceLienRequest;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.AccountEnquiryResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CommercialBanksDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.CustomerBVNDetailsResponse;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.GeneralAccountManipResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Because this is a REST controller, each returned response object is written as the HTTP response
 * body rather than resolved as a view.
 */
@RestController
@RequestMapping("/testAccountCont")
public class BankOneAccountController {

    /**
     * Set once in the constructor and shared by every request thread; the controller itself adds
     * no other state.
     */
    private final BankOneAccountService bankOneAccountService;

    /**
     * With a single constructor, Spring supplies the service bean here without needing an explicit
     * autowiring annotation.
     */
    public BankOneAccountController(BankOneAccountService bankOneAccountService) {
        this.bankOneAccountService = bankOneAccountService;
    }

    @PostMapping("/accountEnquiry")
    public AccountEnquiryResponse doAccountEnquiry(@RequestBody AccountEnquiryRequest accountEnquiryRequest) {
        return bankOneAccountService.doAccountEnquiry(accountEnquiryRequest);
    }

    @PostMapping("/freezeAccount")
    public GeneralAccountManipResponse freezeAccount(@RequestBody FreezeUnfreezeAccountRequest freezeRequest) {
        return bankOneAccountService.freezeAccount(freezeRequest);
    }

    @PostMapping("/unfreezeAccount")
    public GeneralAccountManipResponse unfreezeAccount(@RequestBody FreezeUnfreezeAccountRequest freezeRequest) {
        return bankOneAccountService.unFreezeAccount(freezeRequest);
    }

    /**
     * Freeze status takes the enquiry request shape, not the freeze/unfreeze request used by the
     * two endpoints above.
     */
    @PostMapping("/freezeStatus")
    public GeneralAccountManipResponse freezeStatus(@RequestBody AccountEnquiryRequest accountEnquiryRequest) {
        return bankOneAccountService.checkFreezeStatus(accountEnquiryRequest);
    }

    @PostMapping("/placeLien")
    public GeneralAccountManipResponse placeLien(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.placeLien(request);
    }

    @PostMapping("/removeLien")
    public GeneralAccountManipResponse removeLien(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.removeLien(request);
    }

    /**
     * The lien status check accepts the same request type as placing and removing a lien.
     */
    @PostMapping("/lienStatus")
    public GeneralAccountManipResponse lienStatus(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.checkLienStatus(request);
    }

    /**
     * Both PND endpoints and the PND status check also reuse the lien request type.
     */
    @PostMapping("/activatePND")
    public GeneralAccountManipResponse activatePND(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.activatePND(request);
    }

    @PostMapping("/deactivatePND")
    public GeneralAccountManipResponse deactivatePND(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.deactivatePND(request);
    }

    @PostMapping("/pndStatus")
    public GeneralAccountManipResponse pndStatus(@RequestBody PLaceUnplaceLienRequest request) {
        return bankOneAccountService.checkPNDStatus(request);
    }

    @PostMapping("/getCustomerBvnDetails")
    public CustomerBVNDetailsResponse getCustomerBvnDetails(@RequestBody CustomerBVNDetailsRequest request) {
        return bankOneAccountService.getCustomersBVNDetails(request);
    }

    /**
     * This endpoint reads no request body; it is still mapped to POST, so a GET to this path will
     * not match it.
     */
    @PostMapping("/getCommercialBanks")
    public CommercialBanksDetailsResponse getCommercialBanks() {
        return bankOneAccountService.getCommercialBanksDetails();
    }

}
