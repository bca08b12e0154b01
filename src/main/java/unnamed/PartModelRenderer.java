package unnamed;

/**
 * Draws a sheep: its shorn body (the model given, HeadModelPart) with the fleece drawn over it in
 * the sheep's colour by a layer (WoolColorLayer) while it is not sheared.
 */
public class PartModelRenderer extends LineRenderer {
    /** The body texture (path chosen for this build). */
    private static final ResourceKey TEXTURE = new ResourceKey("textures/entity/sheep.png");

    public PartModelRenderer(BoxOutlineRenderer renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
        this.addLayer(new WoolColorLayer(this));
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity) {
        return TEXTURE;
    }
}
