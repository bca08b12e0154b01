/*
 * Holds a sprite's scale, rotation and value, and forwards itself with its layer to every renderer
 * that the shared RendererHub lists. Both constructors register the slot with a tracker once its
 * fields are set.
 */
package unnamed;

public class SpriteSlot {

    /**
     * Only the five-argument constructor sets this field; the four-argument one leaves it null.
     */
    public ConfigurableEntity context;
    public float scale;
    public float rotation;
    public String text;
    public ExposedValue value;
    public EffectLayer layer;
    public boolean enabled;
    public double delay;
    public double duration;

    /**
     * The layer must be non-null and its owner chain must reach a tracker, or construction throws
     * a NullPointerException.
     */
    public SpriteSlot(EffectLayer layer, float scale, float rotation, ExposedValue value) {
        this.layer = layer;
        this.scale = scale;
        this.rotation = rotation;
        this.value = value;
        // hand the new slot to the tracker reached through the layer's owners
        layer.owner.owner.slotTracker.register(this, layer);
    }

    public SpriteSlot(EffectLayer layer, float scale, float rotation, ExposedValue value, ConfigurableEntity context) {
        this.layer = layer;
        this.scale = scale;
        this.rotation = rotation;
        this.value = value;
        this.context = context;
        // hand the new slot to the tracker reached through the layer's owners
        layer.owner.owner.slotTracker.register(this, layer);
    }

    /**
     * Makes one call per renderer, in the order the hub returns them; if the list is empty,
     * nothing is drawn.
     */
    public void draw(float x, float y) {
        for (ShapeRenderer3 renderer : RendererHub.getInstance().getRenderers()) {
            renderer.drawGlyphAt(this, x, y, layer);
        }
    }

    /**
     * Unlike draw, this passes integer x, y and z coordinates.
     */
    public void clip(int x, int y, int z) {
        for (ShapeRenderer3 renderer : RendererHub.getInstance().getRenderers()) {
            renderer.drawGlyphClip(this, x, y, z, layer);
        }
    }


    public void fill(int x, int y, int z) {
        for (ShapeRenderer3 renderer : RendererHub.getInstance().getRenderers()) {
            renderer.fillGlyph(this, x, y, z, layer);
        }
    }


}
