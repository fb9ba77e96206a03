/*
 * JPA entity for a bills provider, holding its name, code, routing value, status, and contact and
 * location details. Unlike the other entities here, it writes its constructors and accessors by
 * hand, and only the class-level Lombok @Builder is generated. That builder calls the
 * thirteen-argument constructor. Name, code and status carry @NotNull, and status is stored as its
 * enum name.
 */
package com.minodex.baascore.bills.entity;

import com.minodex.baascore.bills.enums.ProviderStatus;
import com.minodex.baascore.entity.BaseClass;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.validation.constraints.NotNull;
import lombok.Builder;

/**
 * Lombok's builder passes every field in declaration order to the explicit thirteen-argument
 * constructor, so that constructor's parameter order must keep matching the field order. Twelve of
 * those fields are Strings, so a mismatch among them would still compile and silently swap values.
 */
@Entity
@Builder

public class BillsProvider extends BaseClass {
    /**
     * This Bean Validation constraint is checked only when a validator runs on the entity, such as
     * before persisting if one is configured. Plain Java still lets the field be null.
     */
    @NotNull
    private String providerName;
    @NotNull
    private String providerCode;
    /**
     * routingParam carries no constraint and may be null.
     */
    private String routingParam;
    /**
     * The status is stored as the constant's name rather than its ordinal. Reordering
     * ProviderStatus constants is therefore harmless, but renaming one makes existing rows fail to
     * load.
     */
    @Enumerated(EnumType.STRING)
    @NotNull
    private ProviderStatus status;
    private String providerLogo;
    private String providerDescription;
    private String providerWebsite;
    private String providerEmail;
    private String providerPhone;
    private String providerAddress;
    private String providerCity;
    private String providerState;
    private String providerCountry;


    public BillsProvider(String providerName, String providerCode, String routingParam, ProviderStatus status, String providerLogo, String providerDescription, String providerWebsite, String providerEmail, String providerPhone, String providerAddress, String providerCity, String providerState, String providerCountry) {
        this.providerName = providerName;
        this.providerCode = providerCode;
        this.routingParam = routingParam;
        this.status = status;
        this.providerLogo = providerLogo;
        this.providerDescription = providerDescription;
        this.providerWebsite = providerWebsite;
        this.providerEmail = providerEmail;
        this.providerPhone = providerPhone;
        this.providerAddress = providerAddress;
        this.providerCity = providerCity;
        this.providerState = providerState;
        this.providerCountry = providerCountry;
    }

    /**
     * JPA uses this no-argument constructor to instantiate the entity when loading rows, and it
     * leaves every field null.
     */
    public BillsProvider() {
    }
    // Getters and setters

    public String getProviderName() {
        return providerName;
    }



    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getRoutingParam() {
        return routingParam;
    }

    public void setRoutingParam(String routingParam) {
        this.routingParam = routingParam;
    }

    public ProviderStatus getStatus() {
        return status;
    }

    public void setStatus(ProviderStatus status) {
        this.status = status;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    public void setProviderLogo(String providerLogo) {
        this.providerLogo = providerLogo;
    }

    public String getProviderDescription() {
        return providerDescription;
    }

    public void setProviderDescription(String providerDescription) {
        this.providerDescription = providerDescription;
    }

    public String getProviderWebsite() {
        return providerWebsite;
    }

    public void setProviderWebsite(String providerWebsite) {
        this.providerWebsite = providerWebsite;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getProviderCity() {
        return providerCity;
    }

    public void setProviderCity(String providerCity) {
        this.providerCity = providerCity;
    }

    public String getProviderState() {
        return providerState;
    }

    public void setProviderState(String providerState) {
        this.providerState = providerState;
    }

    public String getProviderCountry() {
        return providerCountry;
    }

    public void setProviderCountry(String providerCountry) {
        this.providerCountry = providerCountry;
    }
}
