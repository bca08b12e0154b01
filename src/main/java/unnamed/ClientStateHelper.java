package unnamed;

import org.lwjgl.opengl.GL13;

/**
 * Selects the texture unit that client-side texture coordinate arrays apply to.
 */
public class ClientStateHelper {
    public static final int textureUnitBase = GL13.GL_TEXTURE0;

    public static void clientActiveTexture(int unit) {
        GL13.glClientActiveTexture(unit);
    }
}
