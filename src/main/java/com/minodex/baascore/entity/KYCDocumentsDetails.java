/*
 * JPA entity describing one uploaded KYC document: its S3 key, hash, ETag and URL, its document
 * type stored by name, and the ids of its owning user and KYC record.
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
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class KYCDocumentsDetails  extends BaseClass {
    private String s3Key;
    private String fileExtension;
    @Enumerated(EnumType.STRING)
    private DocumentType documentType;
    private String s3FileHash;
    private String s3ETag;
    private String s3ObjectUrl;
    /**
     * The builder skips this initializer, but a primitive boolean still starts false.
     */
    private boolean isDeleted = false; // Soft delete flag
    private String loginId;
    private Long userId;
    private Long customerKYCDetailsId; // References CustomerKYCDetails
}
