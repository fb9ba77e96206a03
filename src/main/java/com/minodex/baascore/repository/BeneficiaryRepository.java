/*
 * Finds the beneficiaries a login has saved, by owner, account number and name.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.Beneficiary;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface BeneficiaryRepository extends JpaRepository<Beneficiary, Long> {

    /**
     * Returns empty unless login, account number and name all match, so it can test for
     * duplicates.
     */
    Optional<Beneficiary> findByLoginIdAndAccountNumberAndNameOnAccount(String loginId, String accountNumber, String nameOnAccount);
    /**
     * Returns null if nothing matches, and Spring Data throws if more than one row matches.
     */
    Beneficiary findByAccountNumber(String accountNumber);
    List<Beneficiary> findByLoginId(String loginId);
}
