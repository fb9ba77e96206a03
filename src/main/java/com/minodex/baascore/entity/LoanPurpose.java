/*
 * JPA entity holding a loan purpose label and its free-text description, with shared mapping
 * inherited from BaseClass.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table
@Getter
@Setter
@Builder
@ToString
public class LoanPurpose extends BaseClass {
    private String purpose;
    private String description;

    public LoanPurpose() {
    }

    public LoanPurpose(final String purpose, final String description) {
        this.purpose = purpose;
        this.description = description;
    }
}
