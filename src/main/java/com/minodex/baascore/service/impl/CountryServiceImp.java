/*
 * Returns every stored country as a response list by copying each Country entity into a
 * GetCountriesResponse.Data item with ModelMapper.
 */
package com.minodex.baascore.service.impl;

import com.minodex.baascore.dto.response.GetCountriesResponse;
import com.minodex.baascore.entity.Country;
import com.minodex.baascore.repository.CountryRepository;
import com.minodex.baascore.service.CountryService;

import java.util.ArrayList;
import java.util.List;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CountryServiceImp implements CountryService {
    private static final Logger log = LoggerFactory.getLogger(CountryServiceImp.class);
    private final ModelMapper modelMapper;
    private final CountryRepository countryRepository;

    public CountryServiceImp(ModelMapper modelMapper, CountryRepository countryRepository) {
        this.modelMapper = modelMapper;
        this.countryRepository = countryRepository;
    }

    @Override
    public GetCountriesResponse getCountries() {
        // There is no filtering or paging: all rows are read, and an empty table gives an empty
        // data list rather than an error.
        List<Country> countries = countryRepository.findAll();
        GetCountriesResponse getCountriesResponse = new GetCountriesResponse();
        List<GetCountriesResponse.Data> data = new ArrayList<>();

        for (Country country : countries) {
            // ModelMapper copies properties by matching names, so only fields whose names line up
            // between Country and Data are filled.
            GetCountriesResponse.Data dataItem = modelMapper.map(country, GetCountriesResponse.Data.class);
            data.add(dataItem);
        }
        log.info("GetCountriesResponse: {}", getCountriesResponse);
        getCountriesResponse.setData(data);
        return getCountriesResponse;
    }
}
