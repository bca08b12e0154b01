package unnamed;

/** The GL steps of the small fireball renderer (ColoredTileRenderer), under the names it uses (= GlState). */
public class RenderStates {

    /** Keeps the matrix, to be put back by popState. */
    public static void pushState() {
        GlState.pushMatrix();
        RenderState.enableRescaleNormal();
    }

    public static void popState() {
        RenderState.disableRescaleNormal();
        GlState.popMatrix();
    }

    /** Puts back what the draw turned on after the matrix is popped: blending off, the colour opaque white. */
    public static void restoreState() {
        GlState.disableBlend();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }

    public static void enableBlend() {
        GlState.enableBlend();
    }

    public static void setColor(float r, float g, float b) {
        GlState.color(r, g, b, 1.0F);
    }
}
