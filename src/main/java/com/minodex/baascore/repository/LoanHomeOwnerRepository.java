/*
 * Looks up home-ownership options for loans by their type string.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.LoanHomeOwner;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LoanHomeOwnerRepository extends JpaRepository<LoanHomeOwner, Long> {
    /**
     * Returns null if no row has this type, and throws if several do.
     */
    LoanHomeOwner findByOwnershipType(String ownershipType);
}
