/*
 * Holds one named layer's empty collections, its offsets, a visibility flag and a zeroed follower,
 * then registers the layer with the label's shape renderer at construction. The three notify and
 * apply methods pass this layer and the given coordinates to each renderer the registry singleton
 * returns.
 */
package unnamed;

import java.util.ArrayList;

public class EffectLayer {

    public ArrayList<Widget> widgets;
    public ArrayList<SpriteSlot> spriteSlots;
    public ArrayList<AbstractAnimatedWidget> nodes;

    public ArrayList<Layer> cells;

    public ConfigurableEntity config;
    public ArrayList<Widget3> tiles;
    public boolean visible;

    public float offsetX, offsetY;

    public TextLabel2 label;
    public String name;
    public ArrayList<Pointer> sprites;
    public ArrayList<Tint> slots;
    public SmoothFollower follower = new SmoothFollower(0.0F, 0.0F, 0.0F, 0.0F);

    /**
     * The lists are created before the drawTexture call, so the renderer receives non-null, empty
     * collections; a null label fails when its renderer is read.
     */
    public EffectLayer(String name, TextLabel2 label, float offsetX, float offsetY) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.label = label;
        this.cells = new ArrayList<Layer>();
        this.widgets = new ArrayList<Widget>();
        this.spriteSlots = new ArrayList<SpriteSlot>();
        this.nodes = new ArrayList<AbstractAnimatedWidget>();
        this.sprites = new ArrayList<Pointer>();
        this.tiles = new ArrayList<Widget3>();
        this.slots = new ArrayList<Tint>();
        this.visible = false;

        // Hand the new layer to the label's shape renderer
        label.renderer.shapeRenderer.drawTexture(this, label, offsetX, offsetY);
    }

    /**
     * Each renderer gets setScale in the order renderers() yields them; an empty registry makes
     * this a no-op.
     */
    public void notifyPoint(float x, float y) {
        for (ShapeRenderer3 renderer : RendererRegistry.instance().renderers()) {
            renderer.setScale(this, x, y);
        }
    }

    public void notifyRegion(int x, int y, int z) {
        for (ShapeRenderer3 renderer : RendererRegistry.instance().renderers()) {
            renderer.drawBox(this, x, y, z);
        }
    }

    /**
     * This matches notifyRegion but calls fillBox instead of drawBox for the same integer region.
     */
    public void applyRegion(int x, int y, int z) {
        for (ShapeRenderer3 renderer : RendererRegistry.instance().renderers()) {
            renderer.fillBox(this, x, y, z);
        }
    }
}
