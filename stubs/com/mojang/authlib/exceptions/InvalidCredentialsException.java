/*
 * Stand-in for the authlib package's InvalidCredentialsException (not served by any registry): only what in-build code
 * uses is here.
 */
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException {
    public InvalidCredentialsException() {
    }

    public InvalidCredentialsException(String message) {
        super(message);
    }
}
