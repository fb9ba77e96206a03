/*
 * Carries an individual's identity record for JSON binding with Jackson, with Lombok generating
 * accessors, constructors, equality and toString.
 */
package com.minodex.baascore.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class IndividualDetail {
    /**
     * Explicit names keep the snake_case keys, while unannotated fields such as dateOfBirth map by
     * their own field names.
     */
    @JsonProperty("marital_status")
    private String marital_status;
    private String gender;
    private String surname;
    @JsonProperty("middle_name")
    private String middle_name;
    @JsonProperty("first_name")
    private String first_name;
    @JsonProperty("enroll_user_name")
    private String enroll_user_name;
    private String nationality;
    @JsonProperty("state_of_origin")
    private String state_of_origin;
    @JsonProperty("lga_of_origin")
    private String lga_of_origin;
    private String nin;
    private String title;
    private String remarks;
    /**
     * Kept as text, so no date format is checked during binding.
     */
    private String dateOfBirth;
    private String watchlisted;
    @JsonProperty("additional_info_1")
    private String additional_info_1;
    @JsonProperty("face_image")
    private String face_image;
}
