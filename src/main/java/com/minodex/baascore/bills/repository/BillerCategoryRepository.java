/*
 * Spring Data repository for BillerCategory rows with Long ids, adding a derived lookup by
 * provider code to the inherited CRUD methods.
 */
package com.minodex.baascore.bills.repository;

import com.minodex.baascore.bills.entity.BillerCategory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BillerCategoryRepository extends JpaRepository<BillerCategory, Long> {
    /**
     * Spring derives the query from the method name as an equality match on providerCode; no match
     * returns an empty list, not null.
     */
    List<BillerCategory> findByProviderCode(String providerCode);
}
