/*
 * For tamed BoundsModel targets, points the node at a fixed resource key, copies the node's model
 * state into a private HeadModel, and renders that model; other targets draw nothing.
 */
package unnamed;

public class SpriteRenderer2 implements Painter
{
    private static final ResourceKey registryIcon = new ResourceKey(StringDecoder.decode("MDUzYmYxNGViMGNjNjU3YWU1MzVhZmY5ODg3MjQwNWViOGZkYmZmODZmSOSC"));
    private final ShapeNode node;
    private final HeadModel model = new HeadModel(0.5F);
    
    private final static String ID = "CL_00002414";

    public SpriteRenderer2(ShapeNode node)
    {
        this.node = node;
    }

    public void renderModel(BoundsModel c, float i, float x, float y, float rot, float w, float h, float whatever)
    {
        if (c.isTamed())
        {
            node.navigate(registryIcon);
            // Copying the node's model state right before each render keeps the private model in
            // step with it.
            model.copyStateFrom(node.getModel());
            // y is not passed on to the model
            this.model.render(c, i, x, rot, w, h, whatever);
        }
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public void render(ParticleEmitter c, float x, float y, float z, float u, float v, float w, float h)
    {
        // Arguments shift by position, so this method's y becomes renderModel's x and its z
        // becomes renderModel's y, which the head model never receives; a c that is not a
        // BoundsModel throws ClassCastException.
        this.renderModel((BoundsModel) c, x, y, z, u, v, w, h);
    }
}
