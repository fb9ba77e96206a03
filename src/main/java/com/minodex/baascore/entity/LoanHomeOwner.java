/*
 * JPA entity pairing a home-ownership type string with a free-text description, using Lombok for
 * accessors, constructors, builder and toString.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@Table()
public class LoanHomeOwner extends BaseClass {
    private String ownershipType;
    private String description;
}
