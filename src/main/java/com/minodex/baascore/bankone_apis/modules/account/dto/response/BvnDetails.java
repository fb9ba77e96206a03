/*
 * Plain data holder for one identity record: a BVN string, phone number, three name parts and date
 * of birth, all kept as text.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BvnDetails {
    private String BVN;
    private String phoneNumber;
    private String FirstName;
    private String LastName;
    private String OtherNames;
    private String DOB;
}
