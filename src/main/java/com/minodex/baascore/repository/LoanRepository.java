/*
 * Gives loan queries by login, by reference, or by approval stage.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.Loan;
import com.minodex.baascore.enums.ApprovalStatus;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LoanRepository extends JpaRepository<Loan, Long> {
    List<Loan> findByLoginId(String loginId);

    /**
     * Expects each reference to be unique: returns null if none matches and throws if several do.
     */
    Loan findByReference(String reference);

    /**
     * Matches on the ApprovalStatus field, for example every APPROVED loan.
     */
    List<Loan> findByApprovalStatus(ApprovalStatus approvalStatus);
}
