/*
 * Builds a ScaledParticle at the given position and velocity, ignoring the emitter ID and extra
 * parameters.
 */
package unnamed;

public class ShapeFactory3 implements Emitter {
	private static final String CLASS_ID = "CL_00002579";

	@Override
	public JitteredBoxModel createParticle(int emitterID,
			World2 world2, double x, double y, double z, double xVel, double yVel, double zVel, int... parameters) {
		return new ScaledParticle(world2, x, y, z, xVel, yVel, zVel);
	}
}
