package unnamed;

/** The rabbit's ground navigator (VoxelRayTracer) under the name its constructor uses. */
class GroundNavigator extends VoxelRayTracer {
    GroundNavigator(AbstractGenome entity, World2 world) {
        super(entity, world);
    }

    /** Lets paths go through water (the swim flag ChanceTask sets too). */
    public void setEnvironmentVisible(boolean visible) {
        this.setActive(visible);
    }
}
