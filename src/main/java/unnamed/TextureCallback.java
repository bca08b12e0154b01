/*
 * Single-method callback taking a texture type, resource key and authlib profile texture.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

public interface TextureCallback {

    void onTextureLoaded(Type type, ResourceKey key, MinecraftProfileTexture texture);
}
