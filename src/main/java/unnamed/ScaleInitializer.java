/*
 * Supplies half and full scale models to the inherited layer settings and also holds a block state
 * factory.
 */
package unnamed;

class ScaleInitializer extends ScaledLayerSettings {
    private static final String classId = "CL_00002433";
    final BlockStateFactory factory;

    ScaleInitializer(BlockStateFactory factory, Config3 config) {
        super(config);
        this.factory = factory;
    }

    @Override
    protected void initScales() {
        this.halfScale = new HumanoidModel4(0.5f, true);
        this.fullScale = new HumanoidModel4(1.0f, true);
    }

}
