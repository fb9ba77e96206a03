/*
 * JPA entity holding a disco's name and location. Lombok generates accessors, a builder, both
 * constructors, and a toString that covers only these two fields.
 */
package com.minodex.baascore.bills.entity;

import com.minodex.baascore.entity.BaseClass;

import jakarta.persistence.Entity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Entity
@NoArgsConstructor
@Builder
@AllArgsConstructor
@ToString
public class Disco extends BaseClass {
    private String discoName;
    private String discoLocation;
}
