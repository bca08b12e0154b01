/*
 * Configures scaled layer settings so that the layer setup creates two FinsModel instances and
 * keeps a reference to its renderer.
 */
package unnamed;

class BuilderShape extends ScaledLayerSettings
{
    private static final String CLASS_ID = "CL_00002431";
    final MobRenderer2 renderer;

    BuilderShape(MobRenderer2 renderer, Config3 config)
    {
        super(config);
        this.renderer = renderer;
    }

    @Override
    protected void initLayers()
    {
        // The solid layer uses 0.5F and the wire layer 1.0F, both with the same true flag.
        this.solidModel = new FinsModel(0.5F, true);
        this.wireModel = new FinsModel(1.0F, true);
    }
}
