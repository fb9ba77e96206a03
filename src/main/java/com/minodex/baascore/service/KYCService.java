/*
 * Manages KYC data: document uploads and deletions keyed by storage key, option lists taken from
 * the KYC enums, and create, read and update of one customer's KYC details. Most methods take no
 * login or user argument; saveFileToS3 is the only one given a userId.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.dto.KYCDetailsDto;
import com.minodex.baascore.dto.request.CustomerKYCDetailsRequest;
import com.minodex.baascore.dto.response.EmploymentNatureResponse;
import com.minodex.baascore.dto.response.GenericBooleanResponse;
import com.minodex.baascore.dto.response.GenericStringResponse;
import com.minodex.baascore.dto.response.GetDocumentTypesResponse;
import com.minodex.baascore.dto.response.GetKYCDetailsResponse;
import com.minodex.baascore.dto.response.MaritalStatusResponse;
import com.minodex.baascore.dto.response.PreferredModeOfContactResponse;
import com.minodex.baascore.dto.response.RelationshipResponse;
import com.minodex.baascore.dto.response.TitlesResponse;
import com.minodex.baascore.entity.CustomerKYCDetails;
import com.minodex.baascore.enums.DocumentType;

import org.springframework.web.multipart.MultipartFile;

public interface KYCService {

    GetKYCDetailsResponse getKYCDetails();

    /**
     * Stores the file under a DocumentType such as MEANS_OF_ID for the given userId and returns
     * the saved record as a KYCDetailsDto.
     */
    KYCDetailsDto saveFileToS3(MultipartFile file, DocumentType documentType, Long userId);

    /**
     * Identifies the document by its storage key, the field KYCRepository.findByS3Key looks up.
     */
    GenericStringResponse deleteFileFromS3(String s3Key);

    GetDocumentTypesResponse getDocumentTypes();

    TitlesResponse getTitles();

    MaritalStatusResponse getMaritalStatus();

    PreferredModeOfContactResponse getPreferredModeOfContact();

    RelationshipResponse getRelationship();

    EmploymentNatureResponse getEmploymentNature();

    /**
     * The answer comes back wrapped in a GenericBooleanResponse rather than as a plain boolean.
     */
    GenericBooleanResponse checkKYCVerifiedStatus();

    /**
     * Creates the details record, while updateCustomerKYCDetails changes an existing one chosen by
     * id.
     */
    GenericStringResponse saveCustomerKYCDetails(CustomerKYCDetailsRequest request);

    /**
     * Returns the entity itself rather than a DTO, so the caller gets every persisted field.
     */
    CustomerKYCDetails getCustomerKYCDetails();

    GenericStringResponse updateCustomerKYCDetails(CustomerKYCDetailsRequest request, Long id);
}
