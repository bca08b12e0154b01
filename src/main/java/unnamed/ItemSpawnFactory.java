/*
 * Emitter that spawns a BurstParticle, scaling its X velocity to 30% and Y velocity to 80% while
 * leaving Z unchanged, and returns it.
 */
package unnamed;

public class ItemSpawnFactory implements Emitter {
	private static final String registryId = "CL_00002609";

	@Override
	public JitteredBoxModel emit( int id, World2 world, double x, double y, double z, double dx, double dy, double dz, int... flags ) {
		BurstParticle particle = new BurstParticle( world, x, y, z, dx, dy, dz );
		particle.setVelocity( particle.getVelocityX() * 0.3f, particle.getVelocityY() * 0.8f, particle.getVelocityZ() );
		particle.spawn();
		return particle;
	}
}
