/*
 * Stand-in for the authlib package's YggdrasilAuthenticationService (not served by any registry).
 * There is no account service here: its session service answers as for a player with no account,
 * so profiles keep what they have and carry no textures.
 */
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.net.Proxy;
import java.util.Collections;
import java.util.Map;

public class YggdrasilAuthenticationService {
    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return new MinecraftSessionService() {
            @Override
            public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
                return Collections.emptyMap();
            }

            @Override
            public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
                return profile;
            }

            @Override
            public GameProfile hasJoinedServer(GameProfile user, String serverId) {
                return null;
            }

            /** There is no account service to tell. */
            @Override
            public void joinServer(String accessToken, String uuid, String serverId) throws AuthenticationException {
                throw new AuthenticationUnavailableException();
            }
        };
    }
}
