/*
 * Returns a list of Title enum values, each wrapped in its own Data object; Lombok supplies
 * accessors, constructors and builders, and an unset list stays null.
 */
package com.minodex.baascore.dto.response;

import com.minodex.baascore.enums.Title;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class TitlesResponse {
    private List<Data> data;

    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    @Builder
    public static class Data{
        private Title title;
    }
}
