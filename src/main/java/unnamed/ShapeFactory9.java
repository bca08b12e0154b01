/*
 * Builds a FadingParticle from the world and six doubles in order; i and j are ignored.
 */
package unnamed;

public class ShapeFactory9 implements Emitter {
	private static final String registryId = "CL_00002573";

	@Override
	public JitteredBoxModel emit(int i, World2 world, double a, double b, double c, double d, double e, double f, int... j) {
		return new FadingParticle(world, a, b, c, d, e, f);
	}
}
