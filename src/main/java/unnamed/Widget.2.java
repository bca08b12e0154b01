/*
 * Holds a widget's drawing properties, sets an alpha from one of its layer's settings picked by
 * blend mode, and hands each paint call to every shape renderer the registry returns, passing
 * itself so renderers can read these fields.
 */
package unnamed;

public class Widget {

    public float opacity;
    public float scale;

    public boolean visible;
    public double angle;

    public double alpha;

    public Layer layer;
    public Widget(float opacity, float scale, Layer layer, BlendMode2 blendMode) {
        this.opacity = opacity;
        this.scale = scale;
        this.layer = layer;

        int value = 0;

        // Blend modes outside these four leave value at 0, so alpha is 0; for example, value 128
        // gives 11520/255 = 45 because the division truncates before widening to double.
        switch (blendMode) {
            case ResourceLocation3:
                value = layer.settings.speed();
                break;
            case logger:
                value = layer.settings.label();
                break;
            case classId:
                value = layer.settings.classId();
                break;
            case blueFactor:
                value = layer.settings.blueFactor();
                break;
            default:
                break;
        }

        this.blendMode = blendMode;
        // Integer division: maps the 0-255 value onto 0-90
        alpha = (value * 90)/255;
    }

    public BlendMode2 blendMode;

    /**
     * Renderers run in the registry's order, and x and y pass through unchanged.
     */
    public void paint(float x, float y) {
        for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getShapeRenderers()) {
            shapeRenderer.drawOval(this, x, y);
        }
    }

    /**
     * Each renderer gets the same three colour channels.
     */
    public void paintTinted(int red, int green, int blue) {
        for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getShapeRenderers()) {
            shapeRenderer.drawTinted(this, red, green, blue);
        }
    }

    /**
     * Works like paintTinted but calls each renderer's layered draw.
     */
    public void paintLayered(int red, int green, int blue) {
        for (ShapeRenderer3 shapeRenderer : RenderRegistry.getInstance().getShapeRenderers()) {
            shapeRenderer.drawLayered(this, red, green, blue);
        }
    }
}
