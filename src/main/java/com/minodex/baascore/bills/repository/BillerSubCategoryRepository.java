/*
 * Spring Data repository for BillerSubCategory rows that adds a derived lookup of all
 * sub-categories under one category id.
 */
package com.minodex.baascore.bills.repository;

import com.minodex.baascore.bills.entity.BillerSubCategory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BillerSubCategoryRepository extends JpaRepository<BillerSubCategory, Long> {

    /**
     * Returns an empty list, not null, when nothing matches the given category id.
     */
    List<BillerSubCategory> findByCategoryId(Long categoryId);
}
