/*
 * Emitter that ignores the particle id and extra arguments, creating a SparkParticle2 at the given
 * position and velocity.
 */
package unnamed;

public class SparkEmitter implements Emitter {

	private static final String classId = "CL_00002587";

	@Override
	public JitteredBoxModel emit(int particleId, World2 world, double x, double y, double z, double velX, double velY,
			double velZ, int... extraArgs) {
		return new SparkParticle2(world, x, y, z, velX, velY, velZ, null);
	}
}
