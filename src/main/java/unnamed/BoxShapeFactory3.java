/*
 * Emitter that ignores id and the int arguments, building a SmokeParticle2 from the world,
 * position and dx, dy, dz.
 */
package unnamed;

public class BoxShapeFactory3 implements Emitter {

    private static final String NAME = "CL_00002577";

    @Override
    public JitteredBoxModel emit(final int id, final World2 world, final double x, final double y, final double z, final double dx, final double dy, final double dz, final int... args) {
        return new SmokeParticle2(world, x, y, z, dx, dy, dz);
    }
}
