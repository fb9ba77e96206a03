/*
 * Gives the basic CRUD operations for Country rows through JpaRepository.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.Country;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CountryRepository extends JpaRepository<Country, Long> {
}
