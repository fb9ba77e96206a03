/*
 * Holds the reply to an account tier update, with Jackson mapping the capitalized ResponseCode and
 * ResponseMessage JSON keys onto these two camel-case fields.
 */
package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
@Getter
@Setter
public class UpdateAccountTierResponseDto {

    /**
     * Only the annotation ties this field to the capitalized key.
     */
    @JsonProperty("ResponseCode")
    private String responseCode;

    @JsonProperty("ResponseMessage")
    private String responseMessage;

}
