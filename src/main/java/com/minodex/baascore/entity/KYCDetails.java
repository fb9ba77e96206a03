/*
 * Persists metadata for one uploaded KYC document held in S3, along with a soft-delete flag and
 * owner identifiers; Lombok generates accessors, builder and constructors.
 */
package com.minodex.baascore.entity;

import com.minodex.baascore.enums.DocumentType;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Builder
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class KYCDetails extends BaseClass {
    private String s3Key;
    private String fileExtension;
    /**
     * Stored as the constant's name, so reordering DocumentType constants leaves saved rows valid.
     */
    @Enumerated(EnumType.STRING)
    private DocumentType documentType;
    private String s3FileHash;
    private String s3ETag;
    private String s3ObjectUrl;
    private boolean isDeleted = false;
    private String loginId;
    private Long userId;
}
