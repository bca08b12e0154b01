/*
 * Stand-in for the authlib package's ProfileLookupCallback (not served by any registry): told
 * the result of a profile lookup by name.
 */
package com.mojang.authlib;

public interface ProfileLookupCallback {
    void onProfileLookupSucceeded(GameProfile profile);

    void onProfileLookupFailed(GameProfile profile, Exception exception);
}
