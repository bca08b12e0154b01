/*
 * Builds a sprite particle at the given position and velocity using the application's texture
 * manager; the id and extra arguments are ignored.
 */
package unnamed;

public class DefaultShapeFactory implements Emitter
{

	private static final String logger = "CL_00002598";

	@Override
	public JitteredBoxModel emit(int id,
			World2 world, double x, double y, double z,
			double dx, double dy, double dz, int... args)
	{
		return new SpriteParticle2(AppBootstrap.getInstance()
				.getTextureManager(),
				world, x, y, z, dx, dy, dz);
	}

}
