package com.minodex.baascore.bills.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The common shape of the DSTV, GOTV and STARTIMES purchase answers, so one flow can handle all
 * three.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GenericCableTvResponse {
    private String message;
    private String status;
    private String transId;
    private String date;
    private double amount;
    private String type;
    private String productPackage;
}
