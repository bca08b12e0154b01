/*
 * Renders a model through LineRenderer with a fixed static texture key and an extra scale value,
 * registering a skull-head layer on the model's head. The three-argument constructor also adds an
 * entity overlay layer. Most overrides forward to protected hooks: getKey goes to getTexture, then
 * getResourceKey, which casts the entity to AbstractGenome and returns the static key;
 * beforeRender calls the empty preRender; setupTransforms calls setup.
 */
package unnamed;

public class PartialBlock extends LineRenderer
{
    private static final ResourceKey resourceKey = new ResourceKey(StringDecoder.decode("ODU0MWIwN2FkMjEzM2Q5NTU2YTFlMDM4OTBhMzkzOWMySOSC"));
    protected ArmorModel model;
    protected float scale;
    private static final String CLASS_TAG = "CL_00001001";

    public PartialBlock(BoxOutlineRenderer context, ArmorModel model, float f)
    {
        // Defaults the scale to 1.0F, so the overlay layer is added after the skull-head layer
        // that the four-argument constructor registers.
        this(context, model, f, 1.0F);
        addLayer(new EntityOverlayLayer(this));
    }


    public PartialBlock(BoxOutlineRenderer context, ArmorModel model, float f, float f1)
    {
        super(context, model, f);
        this.model = model;
        scale = f1;
        addLayer(new SkullHeadLayer(model.head));
    }

    protected ResourceKey getGenomeResourceKey(AbstractGenome entityplayer)
    {
        return resourceKey;
    }

    @Override
    public void setup()
    {
        RenderState.setOffset(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget entity)
    {
        return getTexture(entity);
    }

    /** The texture under the names subclasses override: by entity, then by genome. */
    protected ResourceKey getTexture(AbstractAnimatedWidget entity)
    {
        return getResourceKey(entity);
    }

    protected ResourceKey getTexture(AbstractGenome entity)
    {
        return getGenomeResourceKey(entity);
    }

    /** Config3's pre-draw scale hook under the name subclasses override. */
    @Override
    protected void beforeRender(ParticleEmitter entity, float partialTicks)
    {
        preRender(entity, partialTicks);
    }

    protected void preRender(ParticleEmitter entity, float partialTicks)
    {
    }

    /** The held-item shift under the name subclasses override. */
    public void setupTransforms()
    {
        setup();
    }

    @Override
    protected ResourceKey getResourceKey(AbstractAnimatedWidget entity)
    {
        // The cast throws ClassCastException if the entity is not an AbstractGenome.
        return getGenomeResourceKey((AbstractGenome)entity);
    }
}
