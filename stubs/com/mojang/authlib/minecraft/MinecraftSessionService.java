/*
 * Stand-in for the authlib package's MinecraftSessionService (not served by any registry): the
 * account service's view of profiles. Only what in-build code calls is here.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import java.util.Map;

public interface MinecraftSessionService {
    /** The profile's textures by type; empty when it has none. */
    Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);

    /** The profile with the properties the service knows for it. */
    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);

    /** The account's full profile when the named player has joined the server of that hash, else null. */
    GameProfile hasJoinedServer(GameProfile user, String serverId);
    /** Tells the account service the player of the session joins the server of that hash. */
    void joinServer(String accessToken, String uuid, String serverId) throws AuthenticationException;
}
