/*
 * Reads a login's transactions, either one page at a time or as a single list.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.Transaction;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TransactionRepository extends JpaRepository<Transaction, Long> {
    /**
     * Returns only the requested page, plus the totals Page reports.
     */
    Page<Transaction> findByLoginId(String loginId, Pageable pageable);

    /**
     * Returns every transaction for the login, with no paging.
     */
    List<Transaction> findByLoginId(String loginId);

}
