/*
 * Looks up User rows by login id or by primary key.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.User;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long> {
    Optional<User> findByLoginId(String loginId);

    /**
     * Returns Optional, which is empty when no row has this id.
     */
    @Override
    Optional<User> findById(Long id);
}
