package unnamed;

import org.lwjgl.opengl.GL13;

/**
 * The lightmap: the second texture unit, whose coordinates carry a vertex's block light and sky
 * light (each 0..240) to the entity and particle renderers.
 */
public class LightmapHelper {
    /** The texture unit the lightmap is bound to. */
    public static final int LIGHTMAP = GL13.GL_TEXTURE1;
    /** LIGHTMAP under the name the enderman eyes layer uses. */
    public static final int lightmapTextureUnit = LIGHTMAP;

    /** Sets the lightmap coordinates of the vertices drawn next on the given unit. */
    public static void setLightmapCoords(int unit, float u, float v) {
        GL13.glMultiTexCoord2f(unit, u, v);
    }
}
