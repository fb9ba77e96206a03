/*
 * Holds a home-ownership type with its description; only accessors and toString are generated.
 */
package com.minodex.baascore.dto.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CreateLoanHomeOwnerRequest {
  private String ownershipType;
  private String description;
}
