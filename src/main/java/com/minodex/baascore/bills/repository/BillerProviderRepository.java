/*
 * Spring Data repository for BillsProvider rows that adds a single-result lookup by ProviderStatus
 * to the inherited CRUD methods.
 */
package com.minodex.baascore.bills.repository;

import com.minodex.baascore.bills.entity.BillsProvider;
import com.minodex.baascore.bills.enums.ProviderStatus;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BillerProviderRepository extends JpaRepository<BillsProvider, Long> {
    /**
     * Returns an empty Optional when no provider has the status; Spring Data throws
     * IncorrectResultSizeDataAccessException if more than one row matches.
     */
    Optional<BillsProvider> findByStatus(ProviderStatus status);
}
