/*
 * Carries a single provider code as a mutable Lombok bean with builder and both constructors.
 */
package com.minodex.baascore.bills.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder

public class BillCategoryRequest {
    private String providerCode;

}
