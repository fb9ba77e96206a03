/*
 * Response DTO carrying one user's profile, nested under a single data field on top of
 * BaseResponse. Lombok generates the accessors, builder and all-args constructor. The generated
 * toString and builder cover only data, not inherited fields.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.Gender;
import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@Builder
public class UserDetailsResponseDto extends BaseResponse {
    private Data data;

    public UserDetailsResponseDto() {
    }

    @Builder
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Data {
        private String loginId;
        private String firstName;
        private String otherNames;
        private String lastName;
        private String email;
        private String mobilePhone;
        /**
         * Gender is an enum, while dateOfBirth stays a plain String with no parsing here.
         */
        private Gender gender;
        private String dateOfBirth;
        private String placeOfBirth;
        private String streetNo;
        private String streetName;
        private String city;
        private String state;
        private String country;
        private String address;
        private String nin;
        private String customerId;
    }
}
