/*
 * As a mapped superclass, its columns land in each subclass's own table.
 */
package com.minodex.baascore.entity;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * Id and audit columns shared by every entity.
 */
@MappedSuperclass
@Getter
@Setter
public abstract class BaseClass {
    /**
     * IDENTITY lets the database assign the id on insert, so it is null before the first save.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private LocalDateTime createdDate;
    private String createdBy;
    private LocalDateTime updatedDate;
    private String updatedBy;
}
