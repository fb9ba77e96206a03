/*
 * Carries a beneficiary's bank details, with accessors but no generated equals or hashCode.
 */
package com.minodex.baascore.dto.request;

import jakarta.validation.constraints.Size;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CreateBeneficiaryRequest {
  private String nameOnAccount;

  /**
   * Size counts characters, so exactly ten characters pass; a null number passes too.
   */
  @Size(min = 10, max = 10)
  private String accountNumber;

  private String bankName;
  private String bankCode;
}
