/*
 * Looks up a profile's textures through the cache's session service and passes the resulting map,
 * possibly empty, to a TextureLoadTask that is scheduled on the app instance. If the local
 * session's own profile gets no textures, the task tries once more.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.HashMap;

 class TextureFetchTask implements Runnable
{
    private static final String CLASS_ID = "CL_00001827";
    final GameProfile profile;
    final boolean requireSecure;
    final TextureCallback callback;
    final TextureCache cache;
    
    TextureFetchTask(final TextureCache textureCache, final GameProfile gameProfile, final boolean requireSecure, final TextureCallback callback) {
        this.cache = textureCache;
        this.profile = gameProfile;
        this.requireSecure = requireSecure;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        final HashMap textures = Maps.newHashMap();
        try {
            // An InsecureTextureException leaves the map empty instead of ending the task, so the
            // fallback below can still run.
            textures.putAll(this.cache.sessionService.getTextures(this.profile, this.requireSecure));
        }
        catch (InsecureTextureException ex) {}
        // For the local player's own profile, fill in the properties and retry without the secure check
        if (textures.isEmpty() && this.profile.getId().equals(AppBootstrap.getInstance().getSession().getProfile().getId())) {
            textures.putAll(this.cache.sessionService.getTextures(this.cache.sessionService.fillProfileProperties(this.profile, false), false));
        }
        // The map is scheduled even when empty.
        AppBootstrap.getInstance().addScheduledTask(new TextureLoadTask(this, textures));
    }
}
