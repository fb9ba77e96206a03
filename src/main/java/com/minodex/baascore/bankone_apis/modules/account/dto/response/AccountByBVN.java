/*
 * Maps a lookup result holding one account's customer and account details, nested under data and
 * extending the shared response base.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.minodex.baascore.bankone_apis.util.BaseResponse;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@NoArgsConstructor
@ToString
@AllArgsConstructor
public class AccountByBVN extends BaseResponse
{


    private AccountByBVN.Data data;

    @Setter
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Builder
    public static class Data
    {

        @JsonProperty("AccountNumber")
        private String accountNumber;
        @JsonProperty("BankVerificationNumber")
        private String bankVerificationNumber;
        @JsonProperty("PhoneNumber")
        private String phoneNumber;
        @JsonProperty("CustomerID")
        private String customerID;
        @JsonProperty("ProductCode")
        private String productCode;
        @JsonProperty("LastName")
        private String lastName;
        @JsonProperty("OtherNames")
        private String otherNames;
        /**
         * As LocalDateTime, the incoming text must be a date-time without a zone offset that the
         * configured Jackson date parsing accepts; otherwise deserialization fails.
         */
        @JsonProperty("DateOfBirth")
        private LocalDateTime dateOfBirth;
        @JsonProperty("Address")
        private String address;
        /**
         * The explicit names keep JSON keys PascalCase even though these field names are
         * capitalized differently from the lowercase fields above.
         */
        @JsonProperty("Email")
        private String Email;
        @JsonProperty("AccountStatus")
        private String AccountStatus;
        @JsonProperty("DateCreated")
        private LocalDateTime DateCreated;
        @JsonProperty("AccountType")
        private String AccountType;




    }
}
