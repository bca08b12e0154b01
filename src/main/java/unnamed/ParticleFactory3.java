/*
 * Ignores the particle ID and extra int arguments, and builds a ScaledParticle2 from the world,
 * position and velocity.
 */
package unnamed;

public class ParticleFactory3 implements Emitter {

	private static final String CLASS_ID = "CL_00002592";

	@Override
	public JitteredBoxModel emit(int particleID, World2 world, double x, double y, double z, double velocityX,
			double velocityY, double velocityZ, int... args) {
		return new ScaledParticle2(world, x, y, z, velocityX, velocityY, velocityZ);
	}
}
