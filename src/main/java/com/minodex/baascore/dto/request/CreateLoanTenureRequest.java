/*
 * Holds a loan tenure with its description.
 */
package com.minodex.baascore.dto.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CreateLoanTenureRequest {
  /**
   * A primitive int, so an unset tenure reads as 0, not null.
   */
  private int tenure;
  private String description;
}
