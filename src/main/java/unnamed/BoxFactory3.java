/*
 * Creates a SparkParticle at the given world position; only the world and the x, y and z
 * coordinates reach its constructor.
 */
package unnamed;

public class BoxFactory3 implements Emitter {
	private static final String CLASS_ID = "CL_00002572";

	@Override
	public JitteredBoxModel emit(final int tagId, final World2 world, final double x, final double y, final double z,
			final double vx, final double vy, final double vz, final int... processSet) {
		{
			return new SparkParticle(world, x, y, z);
		}
	}

}
