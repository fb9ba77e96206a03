/*
 * Carries an airtime purchase request; Lombok generates accessors, equals, builder and both
 * constructors.
 */
package com.minodex.baascore.dto.request;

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
public class BuyAirtimeRequest {
  private String phone;
  private String amount;
  private String network;
  private String accountToDebit;
  /**
   * Excluded from the generated toString, so printing or logging the request leaves the PIN out.
   */
  @ToString.Exclude
  private String transferPin;
}
