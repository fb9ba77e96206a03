/*
 * Gathers every bill payment field as a nullable string, and Jackson's NON_NULL inclusion drops
 * any field left null from serialized JSON, so unset builder fields never appear.
 */
package com.minodex.baascore.bills.dto.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder

@JsonInclude(JsonInclude.Include.NON_NULL)

public class PaymentRequest {

    private String accountToDebit
            ;
    private String pin
            ;
    private String categoryId
            ;
    private String subCategoryId
            ;
    private String serviceCode
            ;
    private String phone
            ;
    /**
     * The amount is a string, so this type does no numeric parsing or range check and passes any
     * format through unchanged.
     */
    private String amount
            ;
    private String vendType
            ;
    private String network
            ;
    private String requestId
            ;
    private String bundle
            ;
    private String productPackage
            ;
    private String disco
            ;
    private String type
            ;
    private String name
            ;
    private String address
            ;
    private String uniqueCustomerNo
            ;
    private String productsCode
            ;
    private String period
            ;
    /**
     * Kept as a string rather than a boolean, so its accepted values are not constrained here.
     */
    private String hasAddon
            ;

}
