/*
 * JPA entity storing a country's name and code as plain strings, with Lombok generating accessors,
 * constructors, builder and toString.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.Entity;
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
public class Country extends BaseClass {
    private String countryName ;
    private String countryCode ;
}
