/*
 * Emitter that ignores the table and masks arguments and builds a smoke particle from the given
 * world, position and velocity.
 */
package unnamed;

public class DefaultParticleFactory implements Emitter  {
    private final static String registryId = "CL_00002591";

    @Override
    public JitteredBoxModel emit(int table,
            World2 world, double x, double y, double z, double xV, double yV, double zV,
            int... masks) {
        // Each call creates a new particle.
        return new ParticleSmoke(world, x, y, z, xV, yV, zV);
    }
}
