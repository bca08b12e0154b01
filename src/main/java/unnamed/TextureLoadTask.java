/*
 * Runnable that, when run, passes the skin and cape entries of a texture map to the fetch task's
 * cache for loading, each with that task's callback.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.util.HashMap;

class TextureLoadTask implements Runnable {
    private static final String registryId = "CL_00001826";

    final HashMap map;
    final TextureFetchTask fetchTask;

    TextureLoadTask(TextureFetchTask fetchTask, HashMap map) {
        this.fetchTask = fetchTask;
        this.map = map;
    }

    @Override
    public void run() {
        // Each type is checked on its own, so a map holding only a cape still loads it, and a
        // missing key skips that load.
        if (map.containsKey(Type.SKIN)) {
            // The map is raw, so its value must be cast and a value of another type fails here.
            fetchTask.cache.loadTexture((MinecraftProfileTexture) map.get(Type.SKIN), Type.SKIN, fetchTask.callback);
        }

        if (map.containsKey(Type.CAPE)) {
            fetchTask.cache.loadTexture((MinecraftProfileTexture) map.get(Type.CAPE), Type.CAPE, fetchTask.callback);
        }
    }
}
