/*
 * Stand-in for the authlib package's GameProfileRepository (not served by any registry): looks
 * profiles up by name. There is no account service here, so every lookup fails.
 */
package com.mojang.authlib;

public interface GameProfileRepository {
    default void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
        for (String name : names) {
            callback.onProfileLookupFailed(new GameProfile(null, name), new Exception());
        }
    }
}
