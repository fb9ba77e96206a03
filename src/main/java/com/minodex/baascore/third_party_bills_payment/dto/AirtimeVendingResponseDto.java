package com.minodex.baascore.third_party_bills_payment.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The vendor's answer to an airtime vend (QAB), copied by ModelMapper into
 * AirtimeVendingResponse.Data; the field names match that class.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AirtimeVendingResponseDto {
    private String message;
    private String status;
    private double amount;
    private String transId;
    private String type;
    private String date;
    private String phone;
}
