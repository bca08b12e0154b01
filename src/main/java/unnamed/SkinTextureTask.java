/*
 * Wraps an optional image filter and an optional callback for one profile texture: applyFilter
 * passes the image through the filter when one is set, and reset resets that filter and then
 * reports the stored type, key and texture to the callback.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;

class SkinTextureTask implements ImageFilter {
    private static final String CLASS_ID = "CL_00001828";
    final Buffer3 filter;
    final TextureCallback callback;
    final MinecraftProfileTexture.Type type;
    final ResourceKey key;
    final MinecraftProfileTexture texture;
    final TextureCache cache;

    SkinTextureTask(TextureCache c, Buffer3 c1, TextureCallback c2, MinecraftProfileTexture.Type type, ResourceKey c3,
            MinecraftProfileTexture texture) {
        this.cache = c;
        this.filter = c1;
        this.callback = c2;
        this.type = type;
        this.key = c3;
        this.texture = texture;
    }

    @Override
    public BufferedImage applyFilter(BufferedImage image) {
        // With no filter the image comes back unchanged.
        if (this.filter != null) {
            image = this.filter.applyFilter(image);
        }

        return image;
    }

    @Override
    public void reset() {
        // Either part may be null; each is skipped on its own, and the filter reset runs before
        // the callback.
        if (this.filter != null) {
            this.filter.reset();
        }

        if (this.callback != null) {
            this.callback.onTextureLoaded(this.type, this.key, this.texture);
        }
    }
}
