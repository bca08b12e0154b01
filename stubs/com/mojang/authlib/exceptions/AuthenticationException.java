/*
 * Stand-in for the authlib package's AuthenticationException (not served by any registry): only what in-build code
 * uses is here.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException() {
    }

    public AuthenticationException(String message) {
        super(message);
    }
}
