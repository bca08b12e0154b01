package unnamed;

import java.io.IOException;

/**
 * A GL texture object the {@link TextureManager} keeps under a {@link ResourceKey}: loaded from the
 * resources, then bound by its GL id.
 */
public interface Texture {
    void loadTexture(ResourceIndex3 resources) throws IOException;

    int getTextureId();

    void updateTextureParams(boolean blur, boolean mipmap);

    void restoreTextureParams();
}
