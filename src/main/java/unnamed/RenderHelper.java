package unnamed;

/** The GL steps the add-on name tags are drawn with, over GlState. */
public final class RenderHelper {
    private RenderHelper() {
    }

    /** Starts a tag: its own matrix, popped when the tag is done. */
    public static void beginFrame() {
        GlState.pushMatrix();
    }

    public static void translate(float x, float y, float z) {
        GlState.translate(x, y, z);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GlState.rotate(angle, x, y, z);
    }

    /** Keeps the tag's placed and scaled matrix while its parts are drawn; popState gives it back. */
    public static void bindBuffer() {
        GlState.pushMatrix();
    }

    public static void disableLighting() {
        GlState.disableLighting();
    }

    public static void popState() {
        GlState.popMatrix();
    }

    /** Ordinary alpha blending for the see-through backdrop. */
    public static void applyRectState() {
        GlState.enableBlend();
        GlState.tryBlendFuncSeparate(770, 771, 1, 0);
    }

    public static void resetColor() {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
