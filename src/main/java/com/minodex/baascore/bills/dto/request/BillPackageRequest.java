/*
 * Holds one sub-category id; Lombok supplies accessors, a builder, both constructors, and a
 * toString that prints it.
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

public class BillPackageRequest {
    private String subCategoryId;
}
