/*
 * Holds paging metadata (page size, total element count, total page count and current page number)
 * that Jackson reads from and writes to JSON under capitalised property names; instances come from
 * the Lombok builder, the constructors or the explicit setters.
 */
package com.minodex.baascore.bankone_apis.util;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class Page {

    @JsonProperty("Size")
    private int size;

    @JsonProperty("TotalElements")
    private int totalElements;

    @JsonProperty("TotalPages")
    private int totalPages;

    /**
     * The JSON name PageNumber is bound to the field pageIndex, so callers read it through
     * getPageIndex() while the payload uses PageNumber.
     */
    @JsonProperty("PageNumber")
    private int pageIndex;

    @JsonProperty("Size")
    public void setSize(int size) {
        this.size = size;
    }

    @JsonProperty("TotalElements")
    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    @JsonProperty("TotalPages")
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @JsonProperty("PageNumber")
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
