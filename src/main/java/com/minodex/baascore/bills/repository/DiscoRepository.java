/*
 * Exposes only the inherited JpaRepository CRUD and paging methods for Disco entities with Long
 * ids.
 */
package com.minodex.baascore.bills.repository;

import com.minodex.baascore.bills.entity.Disco;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DiscoRepository extends JpaRepository<Disco, Long> {
}
