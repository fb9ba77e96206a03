/*
 * Finds a loan tenure option by its number or by its description.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.LoanTenure;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface LoanTenureRepository extends JpaRepository<LoanTenure, Long> {

    /**
     * Because of the OR, tenure 6 can match one row and the description another; this
     * single-result method then throws, since it cannot return both.
     */
    @Query("select a from LoanTenure a where a.tenure = :tenure or a.description = :description")
    LoanTenure findByTenureOrDescription(@Param("tenure") int tenure, @Param("description") String description);

}
