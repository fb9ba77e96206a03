package com.minodex.baascore.bankone_apis.modules.account.dto.backbone;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.minodex.baascore.bankone_apis.modules.account.dto.response.BvnDetails;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter

public class CustomerBVNDetailsResponseDto {
    private boolean RequestStatus;
    private String ResponseMessage;
    /**
     * Lombok keeps the is prefix as it stands, generating isBvnValid() and setBvnValid() rather
     * than isIsBvnValid(); Jackson would call it bvnValid, so the field is bound to BankOne's key
     * isBvnValid by name.
     */
    @JsonProperty("isBvnValid")
    private boolean isBvnValid;
    private BvnDetails bvnDetails;
}
