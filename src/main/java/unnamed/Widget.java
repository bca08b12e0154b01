/*
 * Holds a text item's display settings, with the enabled flag taken from a ConfigurableEntity, and
 * passes itself to the layer's font data when built; each render method hands it to every renderer
 * the registry returns.
 */
package unnamed;

public class Widget {
    public ConfigurableEntity entity;
    public String name;
    public float scale;
    public float height;
    public boolean visible;
    public boolean enabled;
    public EffectLayer layer;

    public FactorTimer margin = new FactorTimer(0);
    public MotionTracker tracker = new MotionTracker(0,0);

    /**
     * Layer and entity must be non-null, since both are dereferenced here.
     */
    public Widget(EffectLayer layer, String name, float scale, float height, ConfigurableEntity entity) {
        this.layer = layer;
        this.name = name;
        this.scale = scale;
        this.height = height;
        this.entity = entity;
        // Copied once; this class never re-reads the entity's state.
        this.enabled = entity.isEnabled();
        // hand this widget to the layer's font data
        layer.renderer.context.fontData.drawText(this, layer);
    }
    public void render(float x, float y) {
        // Draws nothing while the layer is inactive; renderAt and renderIndex skip this check.
        for (ShapeRenderer3 b : RendererRegistry.getInstance().getRenderers()) if (layer.active) b.drawTextAt(this, x, y, layer);
    }
    public void renderAt(int x, int xWidth, int y) {
        for (ShapeRenderer3 b : RendererRegistry.getInstance().getRenderers()) {
            b.drawTextClip(this, x, xWidth, y, layer);
        }
    }
    public void renderIndex(int index) {
        for (ShapeRenderer3 b : RendererRegistry.getInstance().getRenderers()) {
            b.setAlpha(this, index);
        }
    }
}
