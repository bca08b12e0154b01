/*
 * Emitter that builds a ScaledParticle3 at the given position and motion; the type and extra int
 * arguments are ignored.
 */
package unnamed;

public class ShapeFactory4 implements Emitter {
    private static final String __OBFID = "CL_00002599";

    @Override
    public JitteredBoxModel emit(int type, World2 world, double x, double y, double z, double motionX, double motionY, double motionZ, int... args) {
        return new ScaledParticle3(world, x, y, z, motionX, motionY, motionZ);
    }
}
