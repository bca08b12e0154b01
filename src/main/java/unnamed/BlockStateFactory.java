/*
 * Subclass of PartialBlock built on a HumanoidModel4 with two added layers. All three
 * createBlockState overloads end at the EntityGuardian version, which returns the one shared
 * defaultOptions key whatever the argument is.
 */
package unnamed;

public class BlockStateFactory extends PartialBlock {

    // ============================================================
    //                          Fields
    // ============================================================

    private static final ResourceKey defaultOptions = new ResourceKey(StringDecoder.decode("ZDFjMjUyZGIyZDkxNjlkODU0MTcyYjllNjEwMWZiZDk1SOSC"));
    private static final String registryName = "CL_00002434";

    // ============================================================
    //                        Constructor
    // ============================================================

    public BlockStateFactory(BoxOutlineRenderer renderer) {
        // The two floats go unchanged to PartialBlock, which defines their meaning.
        super(renderer, new HumanoidModel4(), 0.5F, 1.0F);
        addLayer(new EntityOverlayLayer(this));
        addLayer(new ScaleInitializer(this, this));
    }

    protected ResourceKey createBlockState(EntityGuardian user) {
        return defaultOptions;
    }

    /**
     * The cast throws ClassCastException when the argument is not an EntityGuardian, even though
     * the result never depends on it.
     */
    @Override protected ResourceKey createBlockState(AbstractGenome genome) { return createBlockState((EntityGuardian) genome); }

    @Override protected ResourceKey createBlockState(AbstractAnimatedWidget animate) { return createBlockState((EntityGuardian) animate); }
}
