package unnamed;

/** The GL matrix scale under the name the magma cube renderer (ShadowRenderer) uses. */
public class Matrices {
    public static void scale(float x, float y, float z) {
        RenderState.setScale(x, y, z);
    }
}
