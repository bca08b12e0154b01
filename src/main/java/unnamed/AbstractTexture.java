package unnamed;

import org.lwjgl.opengl.GL11;

// Helper class containing common code for Texture implementations
public abstract class AbstractTexture implements Texture {

    /**
     * Holds -1 until getTextureId first allocates an id, and again after deleteTexture, so -1
     * means no id is held.
     */
    protected int textureId = -1;
    protected boolean blur, mipmap;
    /**
     * Flags saved by updateTextureParams for restoreTextureParams; only one level is kept.
     */
    protected boolean previousBlur, previousMipmap;
    private static final String CLASS_ID = "CL_00001047";

    public void setTextureParams(boolean blur, boolean mipmap) {
        this.blur = blur;
        this.mipmap = mipmap;

        final int magFilter, minFilter;
        if (blur) {
            magFilter = GL11.GL_LINEAR;
            // With mipmaps, minification uses GL_LINEAR_MIPMAP_LINEAR when blurring and
            // GL_NEAREST_MIPMAP_LINEAR otherwise; magnification never uses mipmaps.
            minFilter = mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR;
        } else {
            magFilter = GL11.GL_NEAREST;
            minFilter =
                    mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST;
        }

        // Affects whichever texture is bound to GL_TEXTURE_2D, so the caller must bind this one
        // first.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D,
                GL11.GL_TEXTURE_MIN_FILTER, minFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D,
                GL11.GL_TEXTURE_MAG_FILTER, magFilter);
    }

    @Override
    public void updateTextureParams(boolean blur, boolean mipmap) {
        // Saved before setTextureParams overwrites blur and mipmap; a second update without a
        // restore replaces the saved pair.
        this.previousBlur = this.blur;
        this.previousMipmap = this.mipmap;

        this.setTextureParams(blur, mipmap);
    }

    @Override
    public void restoreTextureParams() {
        this.setTextureParams(this.previousBlur, this.previousMipmap);
    }

    @Override
    public int getTextureId() {
        if (textureId == -1)
            textureId = TextureUtil.createTextureId();

        return textureId;
    }

    public void deleteTexture() {
        if (textureId != -1) {
            TextureUtil.releaseTextureId(textureId);
            // Reset so a later getTextureId allocates a new id rather than returning the released
            // one.
            textureId = -1;
        }
    }

}
