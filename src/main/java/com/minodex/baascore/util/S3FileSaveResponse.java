/*
 * Pairs an object URL with the AWS SDK PutObjectResult from a save, with Lombok accessors and
 * constructors.
 */
package com.minodex.baascore.util;

import com.amazonaws.services.s3.model.PutObjectResult;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class S3FileSaveResponse {

     private String objectUrl;
     private PutObjectResult putObjectResult;
}
