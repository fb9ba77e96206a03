/*
 * Finds the one requirement record stored for a loan product code.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.LoanRequirement;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LoanRequirementRepository extends JpaRepository<LoanRequirement, Long> {
    LoanRequirement findByLoanProductCode(String productCode);
}
