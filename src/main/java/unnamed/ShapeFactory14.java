/*
 * Emitter that ignores the particle id and extra int arguments and builds a sprite particle from
 * world, position and velocity.
 */
package unnamed;

public class ShapeFactory14 implements Emitter {
    private static final String CLASS_ID = "CL_00002590";

    @Override
    public JitteredBoxModel emit(int particleId, World2 world, double x, double y, double z, double dx, double dy, double dz, int... args) {
        return new SpriteParticle(world, x, y, z, dx, dy, dz);
    }
}
