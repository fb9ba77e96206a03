/*
 * JPA entity for a biller subcategory row, linked to its category only through the numeric
 * categoryId. Lombok generates accessors, a builder, constructors and toString.
 */
package com.minodex.baascore.bills.entity;

import com.minodex.baascore.entity.BaseClass;

import jakarta.persistence.Entity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated toString lists only the fields declared here, not those inherited from BaseClass.
 */
@Getter
@Setter
@Entity
@NoArgsConstructor
@Builder
@AllArgsConstructor
@ToString
public class BillerSubCategory extends BaseClass{
    private String subCategoryName;
    private Long categoryId;
    private String providerCode;
    private boolean hasPackage;
    private boolean hasPackageLookup;
    private String packageSource;
    private boolean requiresValidation;

}
