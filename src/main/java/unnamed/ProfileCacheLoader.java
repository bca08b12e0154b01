/*
 * Supplies cache entries: each GameProfile key is resolved to its texture map through the session
 * service of the bootstrap instance.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.mojang.authlib.GameProfile;

import java.util.Map;

class ProfileCacheLoader extends CacheLoader
{
    private static final String logger = "CL_00001829";
    final TextureCache textureCache;

    ProfileCacheLoader(TextureCache textureCache)
    {
        this.textureCache = textureCache;
    }

    public Map loadTextures(GameProfile profile)
    {
        return AppBootstrap.getInstance().getSessionService().getTextures(profile, false);
    }

    public Object load(Object key)
    {
        // A key that is not a GameProfile throws ClassCastException here.
        return this.loadTextures((GameProfile)key);
    }
}
