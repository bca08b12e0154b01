package unnamed;

/**
 * The steps on the current GL matrix as the model and hand code names them: each goes to
 * {@link GlState}.
 */
public class MatrixStack {

    public static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GlState.scale(x, y, z);
    }

    public static void pushMatrix() {
        GlState.pushMatrix();
    }

    public static void popMatrix() {
        GlState.popMatrix();
    }

    /** An opaque colour. */
    public static void color(float r, float g, float b) {
        GlState.color(r, g, b, 1.0F);
    }

    /** The same as pushMatrix. */
    public static void push() {
        pushMatrix();
    }

    /** The same as popMatrix. */
    public static void pop() {
        popMatrix();
    }
}
