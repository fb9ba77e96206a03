package com.minodex.baascore.auth;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The caller's identity, read from the verified bearer token.
 */
@Getter
@AllArgsConstructor
public class AuthToken {
    private final String loginId;
    private final String email;
    private final String username;
    private final String companyCode;
    private final List<String> permissions;
}
