/*
 * Emitter that builds a Particle at the given world position with the default setting; the type,
 * velocities and params are not used.
 */
package unnamed;

public class ShapeFactory5 implements Emitter {
	private static final String classId = "CL_00002607";

	@Override
	public JitteredBoxModel emit(int type,
		World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int... params) {
		return new
			Particle(
			world, x, y, z, ParticleConstants.defaultSetting
			);
	}

}
