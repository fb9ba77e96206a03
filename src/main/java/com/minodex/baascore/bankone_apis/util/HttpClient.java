/*
 * Sends one JSON request through the injected RestTemplate and turns the answer into the caller's
 * DTO type. The body is fetched as a raw string and parsed here by a private mapper, so the
 * case-insensitive, unknown-key-tolerant rules apply instead of the RestTemplate's own converters.
 * Parse failures become AppException, which GlobalExceptionHandler answers with 400 and the
 * message.
 */
package com.minodex.baascore.bankone_apis.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.minodex.baascore.bankone_apis.exception.AppException;

import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Sends a JSON call through the RestTemplate bean and reads the answer into responseType. Remote
 * keys are capitalised (Name, IsSuccessful) while the DTOs' properties are not, so keys are
 * matched case-insensitively and unknown keys are skipped.
 */
@Component
public class HttpClient {
    private final RestTemplate restTemplate;
    /**
     * findAndAddModules registers the Jackson modules found on the classpath, so extra types such
     * as java.time values parse when their module is present.
     */
    private final ObjectMapper objectMapper = JsonMapper.builder()
            .enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .findAndAddModules()
            .build();

    public HttpClient(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    public <T> T callApi(Object body, Class<T> responseType, HttpMethod method, String url) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setAccept(List.of(MediaType.APPLICATION_JSON));
        String json = restTemplate.exchange(url, method, new HttpEntity<>(body, headers), String.class).getBody();
        try {
            // A response with no body yields null, so callers must check the result before using
            // it.
            return json == null ? null : objectMapper.readValue(json, responseType);
        } catch (JsonProcessingException e) {
            throw new AppException("Unreadable answer from remote server: " + e.getOriginalMessage());
        }
    }
}
