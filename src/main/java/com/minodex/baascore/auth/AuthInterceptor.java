/*
 * Runs before every controller call. It reads and verifies the bearer token when one is sent,
 * stores it on the request for RequestUtil, then checks the handler's @Permission. A missing or
 * unverifiable token fails only handlers that demand a permission, and it does so by throwing
 * UnauthorizedException. A verified token without the named permission gets a 403 with a JSON
 * BaseResponse body, and the handler is skipped.
 */
package com.minodex.baascore.auth;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.minodex.baascore.bankone_apis.util.BaseResponse;
import com.minodex.baascore.exception.UnauthorizedException;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Verifies the "Authorization: Bearer" token (HS256, shared secret) and enforces @Permission.
 * Handlers without @Permission stay open.
 */
@Component
public class AuthInterceptor implements HandlerInterceptor {
    private final SecretKey key;
    private final ObjectMapper objectMapper;

    /**
     * The configured secret's UTF-8 bytes become the HMAC-SHA256 key that checks every token's
     * signature.
     */
    public AuthInterceptor(@Value("${auth.jwt.secret}") String secret, ObjectMapper objectMapper) {
        this.key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        this.objectMapper = objectMapper;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        AuthToken token = readToken(request.getHeader(HttpHeaders.AUTHORIZATION));
        if (token != null) {
            // The token is stored even for open handlers, so their services can still read the
            // caller through RequestUtil when a token was sent.
            request.setAttribute(RequestUtil.AUTH_TOKEN_ATTRIBUTE, token);
        }
        // Only controller methods can carry @Permission; other handlers, such as resource
        // handlers, yield null and pass through.
        Permission permission = handler instanceof HandlerMethod method ? method.getMethodAnnotation(Permission.class) : null;
        if (permission == null) {
            return true;
        }
        if (token == null) {
            throw new UnauthorizedException("Unauthorized");
        }
        // A token with no permissions claim is refused the same way as one that lacks the named
        // entry.
        if (token.getPermissions() == null || !token.getPermissions().contains(permission.value())) {
            response.setStatus(HttpStatus.FORBIDDEN.value());
            response.setContentType(MediaType.APPLICATION_JSON_VALUE);
            objectMapper.writeValue(response.getOutputStream(), new BaseResponse("Permission denied: " + permission.value()));
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private AuthToken readToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        try {
            // The seven characters of "Bearer " are cut off first. A bad signature, or an expired
            // or malformed token, ends in the catch and is treated exactly like no token.
            Claims claims = Jwts.parser().verifyWith(key).build()
                    .parseSignedClaims(header.substring(7).trim()).getPayload();
            return new AuthToken(claims.get("loginId", String.class), claims.get("email", String.class),
                    claims.get("username", String.class), claims.get("companyCode", String.class),
                    claims.get("permissions", List.class));
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }
}
