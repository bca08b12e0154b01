package unnamed;

import java.util.ArrayList;

public class LayoutBounds {

    public StringBundle2 canvas;
    public float x;
    public ArrayList<Pointer> pointers = new ArrayList<>();
    public EffectLayer layer;
    public float opacity;
    public boolean visible;

    public ConfigurableEntity entity;
    public LayoutBounds(StringBundle2 canvas, float x, float opacity, EffectLayer layer, ConfigurableEntity entity) {
        this.canvas = canvas;
        this.layer = layer;
        this.x = x;
        this.opacity = opacity;
        this.entity = entity;
        // Registers this instance with the layer's sprite batch during construction, so layer and
        // its sprite chain must be non-null.
        layer.sprites.group.batch.add(this, x, opacity, this.layer);
    }


    /**
     * Fills through every renderer of the global canvas, skipping all when the layer, not this
     * object's own visible flag, is hidden.
     */
    public void drawAll(float offset, float e) {
        for (ShapeRenderer3 renderer : RenderContext.getCanvas().getShapes()) {
            if(layer.visible)
                renderer.fillSprite(this,offset,e,layer);
        }
    }

    /**
     * Clip-draws through each renderer with no visibility check.
     */
    public void drawTinted(int offset, int e, int z) {
        for (ShapeRenderer3 renderer : RenderContext.getCanvas().getShapes()) {
            renderer.drawSpriteClip(this,offset, e, z,layer);
        }
    }
}
