/*
 * Carries the account type and BVN for opening another account; both are checked only when bean
 * validation runs.
 */
package com.minodex.baascore.dto.request;

import com.minodex.baascore.enums.AccountType;

import jakarta.validation.constraints.NotNull;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CreateAdditionalAccountRequest {
  @NotNull
  private AccountType accountType;

  /**
   * NotNull rejects only a missing value, so an empty or blank BVN still passes.
   */
  @NotNull
  private String bvn;

}
