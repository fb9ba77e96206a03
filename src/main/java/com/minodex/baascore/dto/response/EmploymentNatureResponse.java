/*
 * Lists employment natures as Data wrappers that each hold one EmploymentNature value; unlike the
 * other responses here it does not extend BaseResponse.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.EmploymentNature;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
public class EmploymentNatureResponse {
    private List<Data> data;

    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    @Setter
    @Getter
    public static class Data {
        private EmploymentNature employmentNature;
    }
}
