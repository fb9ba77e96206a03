/*
 * Stores one CustomerKYCDetails record per login.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.CustomerKYCDetails;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerKYCDetailsRepository extends JpaRepository<CustomerKYCDetails, Long> {
    /**
     * Returns null when absent and throws if several rows share the login.
     */
    CustomerKYCDetails findByLoginId(String loginId);
}
