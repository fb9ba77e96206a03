/*
 * JPA entity for a biller category row holding a provider code, a name, a description and flags.
 * Lombok generates its accessors, a builder, and no-arg and all-args constructors.
 */
package com.minodex.baascore.bills.entity;

import com.minodex.baascore.entity.BaseClass;

import jakarta.persistence.Entity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Entity
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class BillerCategory extends BaseClass{
    private String providerCode;
    private String categoryName;
    private String categoryDescription;
    /**
     * Primitive flags default to false when not set.
     */
    private boolean hasSubCategory;
    private String subCategorySource;
    private boolean requiresValidation;
}
