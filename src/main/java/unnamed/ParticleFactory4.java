/*
 * Emits a Particle at the given position flagged LAVA, ignoring the kind, velocity and extra
 * arguments.
 */
package unnamed;

public class ParticleFactory4 implements Emitter {
	private static final String registryName = "CL_00002606";

	@Override
	public JitteredBoxModel emit(int kind, World2 world, double x, double y, double z, double vx, double vy, double vz,
			int... args) {
		return new Particle(world, x, y, z, FlagSet2.LAVA);
	}
}
