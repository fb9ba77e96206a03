/*
 * Carries a single mfbCode value, with Lombok generating accessors, constructors and a builder.
 */
package com.minodex.baascore.bankone_apis.modules.product.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GetProductRequest {
    private String mfbCode;
}
