/*
 * Wraps a list of entries, each holding one MaritalStatus value. Lombok gives both classes
 * accessors, both constructors and a builder.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.MaritalStatus;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@NoArgsConstructor
@Builder
@AllArgsConstructor
@Getter
@Setter
public class MaritalStatusResponse {
    /**
     * Stays null unless it is set or given to the builder.
     */
    private List<Data> data;

    @NoArgsConstructor
    @Getter
    @Setter
    @Builder
    @AllArgsConstructor
    public static class Data {
        private MaritalStatus maritalStatus;
    }
}
