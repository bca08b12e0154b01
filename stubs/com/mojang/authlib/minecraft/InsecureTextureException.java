/*
 * Stand-in for the authlib package's InsecureTextureException (not served by any registry): a
 * profile's textures could not be trusted.
 */
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
