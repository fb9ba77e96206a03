/*
 * Carries a list of account records on top of the fields inherited from BaseResponse. Lombok
 * generates accessors, both constructors and a builder for the outer class. The nested Data type
 * has neither a builder nor an all-arguments constructor, so it is filled through its no-argument
 * constructor and setters.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.bankone_apis.util.BaseResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@NoArgsConstructor
@Getter
@Setter
@Builder
@AllArgsConstructor
@ToString
public class GetUserAccountsResponse extends BaseResponse {

    /**
     * Lombok's builder and toString here cover only this field, not inherited ones.
     */
    private List<Data> data;


    @Getter
    @Setter
    @ToString
    public static class Data {

        private String accountNumber;
        /**
         * If never set, int and boolean fields hold 0 and false, while userId stays null.
         */
        private int bankOneAccountId;
        private String transactionTrackingRef;
        private String accountOpeningTrackingRef;
        private String accessLevel;
        private String accountStatus;
        private String accountType;
        private String availableBalance;
        private String branch;
        private String customerID;
        private String customerName;
        private String dateCreated;
        private String lastActivityDate;
        private String nuban;
        private String refree1CustomerID;
        private String refree2CustomerID;
        private String referenceNo;
        private boolean pndStatus;
        private String accountTier;
        private String loginId;
        private Long userId;

    }
}
