/*
 * Emitter that ignores the particle id and any extra params, and builds a JitterParticle at the
 * given position with the given speeds.
 */
package unnamed;

public class ShapeFactory11 implements Emitter {

	private static final String classId = "CL_00002582";

	@Override
	public JitteredBoxModel emit(final int particleId, final World2 world, final double x, final double y, final double z,
			final double xSpeed, final double ySpeed, final double zSpeed, final int... params) {
		return new JitterParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
	}

}
