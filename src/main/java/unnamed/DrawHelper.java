package unnamed;

/** Rectangles the spectator menu icons draw at depth 0, in GUI units (the GuiDrawUtils drawing). */
final class DrawHelper {
    private DrawHelper() {
    }

    /** A width x height cell at u, v of a textureWidth x textureHeight sheet, drawn at x, y. */
    static void drawTexturedModalRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        GuiDrawUtils.drawScaledSprite(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** A rectangle from x1, y1 to x2, y2 filled with the ARGB colour. */
    static void draw(int x1, int y1, int x2, int y2, int color) {
        GuiDrawUtils.drawRect(x1, y1, x2, y2, color);
    }

    /** A regionWidth x regionHeight area at u, v of the sheet stretched over width x height at x, y. */
    static void draw(int x, int y, float u, float v, int regionWidth, int regionHeight, int width, int height, float textureWidth, float textureHeight) {
        GuiDrawUtils.drawScaledSpriteRegion(x, y, u, v, regionWidth, regionHeight, width, height, textureWidth, textureHeight);
    }
}
