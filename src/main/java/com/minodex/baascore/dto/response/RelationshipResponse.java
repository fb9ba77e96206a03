/*
 * Wraps a list of entries, each carrying one Relationship value. Both classes get Lombok
 * accessors, both constructors and a builder.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.Relationship;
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
public class RelationshipResponse {
    private List<Data> data;

    @NoArgsConstructor
    @Getter
    @Setter
    @AllArgsConstructor
    @Builder
    public static class Data {
        private Relationship relationship;
    }
}
