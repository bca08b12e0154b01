/*
 * Ignores the id, velocities and extra ints and builds a FadingParticle2 at the given position.
 */
package unnamed;

public class ShapeFactory13 implements Emitter {
    private static final String CLASS_ID = "CL_00002595";

    @Override
    public JitteredBoxModel emit(int id, World2 world, double x, double y, double z, double dx, double dy, double dz, int... paramArr) {
        return new FadingParticle2(world, x, y, z);
    }
}
