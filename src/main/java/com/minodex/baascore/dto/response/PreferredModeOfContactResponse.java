/*
 * Wraps a list of entries, each holding one PreferredModeOfContact value. Lombok gives both
 * classes accessors, no-argument and all-arguments constructors, and a builder.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.PreferredModeOfContact;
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
public class PreferredModeOfContactResponse {
    private List<Data> data;

    @NoArgsConstructor
    @Getter
    @Setter
    @AllArgsConstructor
    @Builder
    public static class Data {
        private PreferredModeOfContact preferredModeOfContact;
    }
}
