/*
 * Declares no fields, so @Data generates only equals, hashCode and toString.
 */
package com.minodex.baascore.util.demo.dto;

import lombok.Data;

@Data
public class BillerSubCategoryRequest {
}
