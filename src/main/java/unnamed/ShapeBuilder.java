/*
 * Emitter that ignores kind and args, builds a BoxShape at the given coordinates and deltas with
 * the client's render context, and sets its multiplier to 0.99.
 */
package unnamed;

public class ShapeBuilder implements Emitter {
	private static final String CLASS_ID = "CL_00002603";

	@Override
	public JitteredBoxModel create(
			final int kind, final World2 world, final double x, final double y,
			final double z, final double dx, final double dy, final double dz,
			final int... args) {
		BoxShape shape = new BoxShape(world, x, y, z, dx, dy, dz, GameClient
				.getInstance().renderContext);
		shape.setMultiplier(0.99F);
		return shape;
	}
}
