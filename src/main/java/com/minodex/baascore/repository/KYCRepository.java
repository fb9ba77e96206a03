/*
 * Queries uploaded KYC document records by user, login, storage key or document type.
 */
package com.minodex.baascore.repository;

import com.minodex.baascore.entity.KYCDocumentsDetails;
import com.minodex.baascore.enums.DocumentType;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface KYCRepository extends JpaRepository<KYCDocumentsDetails, Long> {

    List<KYCDocumentsDetails> findByUserId(Long userId);
    /**
     * Unlike the query below, this one also returns records flagged as deleted.
     */
    List<KYCDocumentsDetails> findByLoginId(String loginId);
    
    /**
     * The explicit JPQL skips soft-deleted records (isDeleted true) and keeps the rest.
     */
    @Query("SELECT k FROM KYCDocumentsDetails k WHERE k.loginId = :loginId AND k.isDeleted = false")
        List<KYCDocumentsDetails> findByLoginIdAndIsDeletedFalse(@Param("loginId") String loginId);

    /**
     * Returns one record for a storage key: null if none, an exception if more than one.
     */
    KYCDocumentsDetails findByS3Key(String s3Key);
    
    List<KYCDocumentsDetails> findByDocumentType(DocumentType documentType);
    
    /**
     * Matches a login and a document type, deleted records included.
     */
    List<KYCDocumentsDetails> findByLoginIdAndDocumentType(String loginId, DocumentType documentType);

}
