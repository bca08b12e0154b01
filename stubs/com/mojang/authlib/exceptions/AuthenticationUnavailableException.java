/*
 * Stand-in for the authlib package's AuthenticationUnavailableException (not served by any registry): only what in-build code
 * uses is here.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends AuthenticationException {
    public AuthenticationUnavailableException() {
    }

    public AuthenticationUnavailableException(String message) {
        super(message);
    }
}
