/*
 * Maps the application's exceptions to HTTP statuses: BadRequest, ApiException and AppException
 * give 400, NotFoundException 404, UnauthorizedException 401. Each handler delegates to answer,
 * which wraps only the exception message in a BaseResponse.
 */
package com.minodex.baascore.exception;

import com.minodex.baascore.bankone_apis.exception.AppException;
import com.minodex.baascore.bankone_apis.util.BaseResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Turns the application's exceptions into answers that carry their message.
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(BadRequest.class)
    public ResponseEntity<BaseResponse> badRequest(BadRequest e) {
        return answer(HttpStatus.BAD_REQUEST, e);
    }

    @ExceptionHandler(NotFoundException.class)
    public ResponseEntity<BaseResponse> notFound(NotFoundException e) {
        return answer(HttpStatus.NOT_FOUND, e);
    }

    @ExceptionHandler(UnauthorizedException.class)
    public ResponseEntity<BaseResponse> unauthorized(UnauthorizedException e) {
        return answer(HttpStatus.UNAUTHORIZED, e);
    }

    /**
     * One handler serves both types; its RuntimeException parameter is what lets either be passed
     * in.
     */
    @ExceptionHandler({ApiException.class, AppException.class})
    public ResponseEntity<BaseResponse> failedRule(RuntimeException e) {
        return answer(HttpStatus.BAD_REQUEST, e);
    }

    private ResponseEntity<BaseResponse> answer(HttpStatus status, RuntimeException e) {
        // BaseResponse drops null properties, so an exception without a message yields an empty
        // JSON object.
        return ResponseEntity.status(status).body(new BaseResponse(e.getMessage()));
    }
}
