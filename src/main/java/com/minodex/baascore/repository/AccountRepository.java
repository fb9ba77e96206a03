/*
 * Looks up Account rows tied to a login, mostly through Spring Data derived queries, with one
 * hand-written JPQL query for an either-or match.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.Account;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface AccountRepository extends JpaRepository<Account, Long> {
    /**
     * Both the login and the account number must match, and the result is empty if no row does.
     */
    Optional<Account> findByLoginIdAndAccountNumber(String loginId, String accountNumber);

    /**
     * Uses OR, so a row matches if either id matches; if loginId is null, the userId side alone
     * selects rows.
     */
    @Query("select a from Account a where a.loginId = :loginId or a.userId = :userId")
    List<Account> findByLoginIdOrUserId(@Param("loginId") String loginId, @Param("userId")Long userId);

    /**
     * Same as the account-number lookup, but matches the nuban field instead.
     */
    Optional<Account> findByLoginIdAndNuban(String loginId, String nuban);

}
