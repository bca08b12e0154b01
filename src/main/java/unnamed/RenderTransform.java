package unnamed;

/** The matrix steps of one entity drawn at a point of another's model: own matrix, moved there, given back. */
public final class RenderTransform {
    private RenderTransform() {
    }

    public static void advance() {
        GlState.pushMatrix();
    }

    public static void spawnAt(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void finish() {
        GlState.popMatrix();
    }
}
