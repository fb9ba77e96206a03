package com.minodex.baascore.dto.request;

import com.minodex.baascore.enums.DocumentType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.web.multipart.MultipartFile;

// data transfer object model for saving an uploaded file of a given document type
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class SaveFileRequestDto {

    /**
     * Primitive field, so a builder that skips it gives 0, never null.
     */
    private long loginId;
    private MultipartFile file;
    private DocumentType documentType;
}
