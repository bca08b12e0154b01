package unnamed;

/** GL matrix and colour calls under the name the worn-head layer (SkullHeadLayer) uses (= GlState). */
final class RenderStack {
    private RenderStack() {
    }

    static void pushMatrix() {
        GlState.pushMatrix();
    }

    static void popMatrix() {
        GlState.popMatrix();
    }

    static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    static void scale(float x, float y, float z) {
        GlState.scale(x, y, z);
    }

    static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }

    static void color(float r, float g, float b, float a) {
        GlState.color(r, g, b, a);
    }
}
