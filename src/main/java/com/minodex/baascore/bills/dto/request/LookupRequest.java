/*
 * Groups a sub-category id, customer product number and disco id; Lombok adds accessors, builder,
 * constructors and toString over all three.
 */
package com.minodex.baascore.bills.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@Builder

public class LookupRequest {
    private String subCategoryId;
    private String uniqueCustomerProductNo;
    private String discoId;

}
