/*
 * JPA entity for a loan tenure: an integer tenure with a free-text description, stored in its own
 * table, with Lombok-generated accessors, builder and constructors.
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
@Table
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class LoanTenure extends BaseClass {
    private int tenure;
    private String description;

}
