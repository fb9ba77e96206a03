/*
 * Returns the available countries in a single response.
 */
package com.minodex.baascore.service;

import com.minodex.baascore.dto.response.GetCountriesResponse;

public interface CountryService {
    GetCountriesResponse getCountries();
}
