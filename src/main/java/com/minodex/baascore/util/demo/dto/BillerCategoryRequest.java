/*
 * Request for the biller-categories operation, holding only a providerCode string, which the
 * controller leaves null; Lombok supplies the builder, both constructors and accessors.
 */
package com.minodex.baascore.util.demo.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class BillerCategoryRequest {
    private String providerCode;
}
