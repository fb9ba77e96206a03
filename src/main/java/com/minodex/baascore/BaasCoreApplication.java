/*
 * Boots the Spring application with scheduled tasks enabled and publishes two shared beans: a
 * ModelMapper that leaves ambiguous property matches unset rather than failing, and a RestTemplate
 * with default settings that any component can inject.
 */
package com.minodex.baascore;

import org.modelmapper.ModelMapper;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
@EnableScheduling
public class BaasCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(BaasCoreApplication.class, args);
    }

    @Bean
    public ModelMapper modelMapper() {
        ModelMapper modelMapper = new ModelMapper();
        // e.g. id would otherwise match govtIssuedIdRequired, guarantorIdCardRequired and
        // workIdCardRequired alike: a property with several candidates is left unmapped
        modelMapper.getConfiguration().setAmbiguityIgnored(true);
        return modelMapper;
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
