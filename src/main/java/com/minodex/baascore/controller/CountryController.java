/*
 * Serves the country list over HTTP under /country. Its one GET handler is gated by the
 * GET_COUNTRIES permission annotation and returns whatever CountryService.getCountries builds,
 * serialized as JSON. The controller holds no state beyond the injected service and adds no logic
 * of its own.
 */
package com.minodex.baascore.controller;

import com.minodex.baascore.auth.Permission;
import com.minodex.baascore.dto.response.GetCountriesResponse;
import com.minodex.baascore.service.CountryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/country")
public class CountryController {

    private final CountryService countryService;

    /**
     * Spring supplies the service through this constructor, which lets the field stay final.
     */
    public CountryController(CountryService countryService) {
        this.countryService = countryService;
    }

    /**
     * Reached at GET /country/getCountries; the Swagger annotations only document the 200 response
     * shape and do not affect handling.
     */
    @Permission("GET_COUNTRIES")
    @Operation(summary = "Get Countries")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Get Countries",
                    content = @Content(mediaType = "application/json", schema = @Schema(implementation = GetCountriesResponse.class))),
    })
    @GetMapping(value = "/getCountries")
    public GetCountriesResponse getCountries() {
        return countryService.getCountries();
    }
}
