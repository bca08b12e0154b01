/*
 * Holds three color vectors, each copied from its constructor argument so later edits to the
 * caller's vectors don't reach the scheme; DEFAULT pairs two zero vectors with white.
 */
package unnamed;

import javax.vecmath.Vector3f;

public class ColorScheme {
    public static final ColorScheme DEFAULT = new ColorScheme(new Vector3f(), new Vector3f(), new Vector3f(1.0f, 1.0f, 1.0f));
    public final Vector3f shadow;
    public final Vector3f highlight;
    public final Vector3f logger;
    private static final String ResourceLocation3 = "CL_00002484";

    public ColorScheme(Vector3f c1, Vector3f c2, Vector3f c3) {
        this.shadow = new Vector3f(c1);
        this.highlight = new Vector3f(c2);
        this.logger = new Vector3f(c3);
    }

}
