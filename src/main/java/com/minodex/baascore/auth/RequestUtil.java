/*
 * Reads the token through Spring's thread-bound request attributes, so it only works on the thread
 * that is serving the request.
 */
package com.minodex.baascore.auth;

import com.minodex.baascore.exception.UnauthorizedException;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Gives services the token that AuthInterceptor verified for the current request.
 */
public final class RequestUtil {
    /**
     * The key is prefixed with the class name so it cannot clash with other request attributes,
     * and it is package-private so only auth code sets it.
     */
    static final String AUTH_TOKEN_ATTRIBUTE = RequestUtil.class.getName() + ".authToken";

    private RequestUtil() {
    }

    public static AuthToken getAuthToken() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        Object token = attributes == null ? null
                : attributes.getAttribute(AUTH_TOKEN_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
        // Also thrown off a request thread, where no attributes exist at all.
        if (token == null) {
            throw new UnauthorizedException("Unauthorized");
        }
        return (AuthToken) token;
    }
}
