/*
 * Pairs a sub-category id with a smart card number; Lombok's @Data additionally generates equals
 * and hashCode over both fields.
 */
package com.minodex.baascore.bills.dto.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@Data
@Builder

public class MultiChoiceDueAmountRequest {
    private String subCategoryId;
    private String smartCardNumber;

}
