/*
 * Defines an air-material Box that reports layer -1, has no collision box, answers false to
 * isEnabled5 and shouldProcess for any input, and spawns no particles.
 */
package unnamed;

public class PlaceholderState extends Box {

    private static final String __OBFID = "CL_00000190";

    protected PlaceholderState() {
        super(Material.AIR);
    }

    @Override
    public int getLayer() {
        return -1;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 position, KeyedStore state) {
        // Returns null whatever the world, position and state, so no box is ever supplied.
        return null;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean shouldProcess(KeyedStore state, boolean isUseItem) {
        return false;
    }

    @Override
    public void spawnParticles(World2 world, Vec3 position, KeyedStore state, float partialTicks, int parent) {

    }

}
