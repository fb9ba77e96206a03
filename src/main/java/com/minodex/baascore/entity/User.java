package com.minodex.baascore.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A customer of the platform; rows are made by the platform's onboarding. "user" is reserved in
 * PostgreSQL, hence the table name.
 */
@Entity
@Table(name = "users")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class User extends BaseClass {
    private String loginId;
    /**
     * BCrypt hash of the transaction PIN; null until the customer sets one.
     */
    private String pin;
    private boolean pinBlocked;
    private String bankOneCustomerId;
}
