/*
 * Carries a customer's KYC profile as plain strings: personal details, contact details,
 * next-of-kin details, and occupation and business details. Lombok generates getters, setters, a
 * no-arg constructor, an all-args constructor and a builder. No field is validated or given a
 * default, so any of them may be null.
 */
package com.minodex.baascore.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The all-args constructor takes the fields in their declaration order, so reordering these fields
 * changes its parameter order.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class CustomerKYCDetailsRequest {
    private String title;
    private String maritalStatus;
    private String mothersMaidenName;
    private String contactAddress;
    private String contactEmail;
    private String contactPhone;
    private String preferredModeOfContact;
    private String nextOfKinTitle;
    private String nextOfKinFirstName;
    private String nextOfKinMiddleName;
    private String nextOfKinLastName;
    private String nextOfKinEmail;
    private String nextOfKinRelationship;
    private String nextOfKinRelationshipOther;
    private String nextOfKinAddress;
    private String nextOfKinPhoneNo;
    private String occupation;
    private String employmentNature;
    private String businessName;
    private String businessAddress;
    private String businessPhone;
}
