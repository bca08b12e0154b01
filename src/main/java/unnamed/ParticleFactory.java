/*
 * Builds a jitter particle at the given origin and velocity with a maximum age of 144, then sets
 * its position from one random scale factor.
 */
package unnamed;

public class ParticleFactory implements Emitter
{
    private static final String classId = "CL_00002581";

    @Override
    public JitteredBoxModel emit(int id, final World2 world, final double origX, final double origY, final double origZ, final double dx, final double dy, final double dz, final int... args) {
        final JitterParticle fx = new JitterParticle(world, origX, origY, origZ, dx, dy, dz);
        fx.setMaxAge(144);
        // f lies in [0.35, 0.85).
        final float f = world.random.nextFloat() * 0.5f + 0.35f;
        // For example, f = 0.5 gives (0.5, 0, 0.5), so the middle coordinate is always zero.
        fx.setPosition(1.0f * f, 0.0f * f, 1.0f * f);
        return fx;
    }
}
