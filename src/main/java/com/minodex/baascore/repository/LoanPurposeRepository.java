/*
 * Looks up loan purpose options by their exact purpose text.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.LoanPurpose;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LoanPurposeRepository extends JpaRepository<LoanPurpose, Long> {
    LoanPurpose findByPurpose(String purpose);
}
