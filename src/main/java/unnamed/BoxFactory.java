/*
 * Emits a RainParticle at the given position and velocity, ignoring the level and any flags passed
 * in.
 */
package unnamed;

public class BoxFactory implements Emitter {
    private static final String CLASS_ID = "CL_00002602";

    @Override
    public JitteredBoxModel emit(int level, World2 world, double x, double y, double z, double vx, double vy, double vz, int... flags) {
        return new RainParticle(world, x, y, z , vx, vy , vz);
    }
}
