/*
 * JPA entity recording a customer's KYC profile: personal, contact, next-of-kin and employment
 * details. It links to its user only through plain userId and loginId values, not a mapped
 * association. Lombok generates accessors, both constructors and a builder, but no toString in
 * this class.
 */
package com.minodex.baascore.entity;

import com.minodex.baascore.enums.Gender;
import com.minodex.baascore.enums.EmploymentNature;
import com.minodex.baascore.enums.MaritalStatus;
import com.minodex.baascore.enums.PreferredModeOfContact;
import com.minodex.baascore.enums.Title;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CustomerKYCDetails extends BaseClass {
    private Title title;
    private String firstName;
    private String lastName;
    private String middleName;
    @Enumerated(EnumType.STRING)
    private Gender gender;
    private String nationality;
    @Enumerated(EnumType.STRING)
    private MaritalStatus maritalStatus;
    private String maritalStatusOther;
    /**
     * This is free text, so no date format is enforced here.
     */
    private String dateOfBirth;
    private String mothersMaidenName;
    private String contactAddress;
    private String contactEmail;
    private String contactPhone;
    @Enumerated(EnumType.STRING)
    private PreferredModeOfContact preferredModeOfContact;
    @Embedded
    private NextOfKinDetails nextOfKinDetails; // Embedded next of kin details
    private String occupation;
    /**
     * Like title, this is mapped by ordinal, unlike the string-mapped enums above.
     */
    private EmploymentNature employmentNature;
    private String businessName;
    private String businessAddress;
    private String businessPhone;
    private Long userId;
    private String loginId;
}
