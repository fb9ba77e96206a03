/*
 * Maps one element of the JSON array returned by the product endpoint, with each @JsonProperty
 * matching that JSON's capitalised key. InterestRate and Tenure are primitives, so a key missing
 * from the JSON leaves them at 0 rather than null.
 */
package com.minodex.baascore.bankone_apis.modules.product.dto.backbone;

import com.fasterxml.jackson.annotation.JsonProperty;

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
public class GetProductResponseDto {

    @JsonProperty("Id")
    private Long Id;

    @JsonProperty("ProductCode")
    private String ProductCode;

    @JsonProperty("ProductName")
    private String ProductName;

    @JsonProperty("ProductDiscriminator")
    private String ProductDiscriminator;

    @JsonProperty("InterestRate")
    private double InterestRate;

    @JsonProperty("Tenure")
    private int Tenure;
}
