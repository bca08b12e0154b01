/*
 * Keeps a context alongside the settings built from the config, and fills the inner and outer
 * layers with HumanoidModel4 instances that differ only in their first argument.
 */
package unnamed;

class SkinTemplate extends ScaledLayerSettings
{
    private static final String ID = "CL_00002429";
    final Context7 context;

    SkinTemplate(Context7 context, Config3 config)
    {
        super(config);
        this.context = context;
    }

    @Override
    protected void initLayers()
    {
        innerLayer = new HumanoidModel4(0.5F, true);
        outerLayer = new HumanoidModel4(1.0F, true);
    }
}
