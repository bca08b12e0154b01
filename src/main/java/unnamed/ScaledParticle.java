/*
 * Builds a small bluish particle spawned below its given height with zero stored motion and a
 * random lifetime; each update saves previous values, moves, and calls grid() outside water or on
 * expiry.
 */
package unnamed;

public class ScaledParticle extends JitteredBoxModel {
	protected ScaledParticle(World2 worldIn, double posXIn, double posYIn, double posZIn, double xSpeed, double ySpeed, double zSpeed)
	{
		super(worldIn, posXIn, posYIn - 0.125D, posZIn, xSpeed, ySpeed, zSpeed);
		particleRed = particleGreen = 0.4F;
		particleBlue = 0.7F;
		setTextureIndex(0);
		setBoundingBoxSpacing(0.01F, 0.01F);
		particleScale *= logger.nextFloat() * 0.6F + 0.2F;
		worldObj = xSpeed * 0.0D;
		cubeHeight = ySpeed * 0.0D;
		cubeWidth = zSpeed * 0.0D;
		// The divisor runs from 0.2 up to just under 1.0, so the lifetime is 16 up to nearly 80
		// updates.
		particleMaxAge = (int)(16.0D / (Math.random() * 0.8D + 0.2D));
	}
	@Override
	public void onEntityUpdate()
	{
		lastLightValue = limit;
		lastBouncedForce = bouncedForce;
		lastBoxName = boxName;
		move(worldObj, cubeHeight, cubeWidth);

		if (worldAccessor.getBlockState(new BlockPos(this)).getBlock().getMaterial() != Material.water)
		{
			grid();
		}

		if (particleMaxAge-- <= 0)
		{
			grid();
		}
	}
	private static final String ID = "CL_00000928";
}
