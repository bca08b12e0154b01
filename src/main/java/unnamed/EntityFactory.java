/*
 * Emitter that creates a ScaledParticle3 raised 0.5 on y from the given position, using texture
 * index 81 and white color.
 */
package unnamed;

public class EntityFactory implements Emitter {
	private static final String CLASS_ID = "CL_00002600";

	@Override
	public JitteredBoxModel emit(int color, World2 world, double x, double y,
			double z, double vx, double vy, double vz, int... info) {
		// Only the spawn height is offset; the velocity components pass through unchanged.
		ScaledParticle3 particle = new ScaledParticle3(world, x, y + 0.5, z, vx, vy, vz);
		particle.setParticleTextureIndex(81);
		particle.setColor(1.0F, 1.0F, 1.0F);
		return particle;
	}
}
