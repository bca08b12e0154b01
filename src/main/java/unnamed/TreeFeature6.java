/*
 * Carves winding air tunnels through dirt, grass and stone inside one 16-by-16 block column, with
 * carving confined to heights 1 to 120. generateAt picks start points from its own generator and
 * launches tunnels from them, sometimes with an extra single-pass carve from placeTree first. Each
 * tunnel advances one unit per step, letting its yaw and pitch drift by damped random changes, and
 * clears an ellipsoid around each step that lies near the target column. A tunnel may split once
 * into two sideways branches, and each call is reseeded from its own seed, so the same inputs
 * carve the same shape.
 */
package unnamed;

import java.util.Random;

public class TreeFeature6 extends SeedScatterGenerator
{
	private static final String REGISTRY_NAME = "CL_00000395";

	protected void placeTree(long seed, int x, int z, BlockStorage blocks, double targetStartX, double targetStartY,
			double targetLength)
	{
		// Passing -1 for both step arguments makes generateTreeTrunk choose its own length and
		// start at the midpoint in single-pass mode, so it carves at most one step.
		this.generateTreeTrunk(seed, x, z, blocks, targetStartX, targetStartY, targetLength, 1 + this.random.nextFloat() * 6.0F, 0, 0, -1, -1, 0.5);
	}

	protected void generateTreeTrunk(long seed, int x, int z, BlockStorage blocks, double targetStartX, double targetStartY, double targetLength,
			float sizeFactor, float yaw, float pitch, int startStep, int targetStep, double targetSize)
	{
		// The target column's centre in world coordinates; for example, x = 2 gives 40.
		double centerX = (x * 16 + 8);
		double centerZ = (z * 16 + 8);
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		Random rand = new Random(seed);

		if (targetStep <= 0)
		{
			// The default length is range*16-16 minus up to a quarter of that. For example, range
			// 8 gives 112, reduced by 0 to 27. The divisor must be positive, so range*16-16 must
			// be at least 4.
			targetStep = this.range * 16 - 16;
			targetStep -= rand.nextInt(targetStep / 4);
		}

		boolean singlePass = false;

		if (startStep == -1)
		{
			startStep = targetStep / 2;
			singlePass = true;
		}

		// The split step falls between a quarter and three quarters of the length.
		int branchStep = rand.nextInt(targetStep / 2) + targetStep / 4;

		// One tunnel in six keeps 92% of its pitch per step instead of 70%, so it holds a slope
		// longer.
		for (boolean slowPitchDecay = rand.nextInt(6) == 0; startStep < targetStep; ++startStep)
		{
			// The radius follows a cosine over the walk: 1.5+sizeFactor at step 0 and 1.5 at the
			// midpoint.
			double radius = 1.5D + MathUtil.cos(startStep * 3.1415927F / targetStep) * sizeFactor * 1;
			double verticalRadius = radius * targetSize;
			float horizontalFactor = MathUtil.sin(pitch);
			float verticalStep = MathUtil.cos(pitch);
			// targetLength is used as the z coordinate. The vertical move is cos(pitch), so at
			// pitch 0 a step rises one block and does not move sideways.
			targetStartX += MathUtil.sin(yaw) * horizontalFactor;
			targetStartY += verticalStep;
			targetLength += MathUtil.cos(yaw) * horizontalFactor;
			pitch = slowPitchDecay ? pitch * 0.92F : pitch * 0.7F;
			pitch += pitchChange * 0.1F;
			yaw += yawChange * 0.1F;
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			pitchChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
			yawChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;

			// split into two branches once the branch step is reached
			if (!singlePass && startStep == branchStep && sizeFactor > 1.0F)
			{
				// The two branches are turned ninety degrees either way and get a third of the
				// pitch and a size between 0.5 and 1. They run from the current step to the same
				// end, and this walk stops.
				this.generateTreeTrunk(rand.nextLong(), x, z, blocks, targetStartX, targetStartY, targetLength, rand.nextFloat() * 0.5F + 0.5F,
						yaw - 1.5707964F, pitch / 3.0F, startStep, targetStep, 1.0D);
				this.generateTreeTrunk(rand.nextLong(), x, z, blocks, targetStartX, targetStartY, targetLength, rand.nextFloat() * 0.5F + 0.5F,
						yaw + 1.5707964F, pitch / 3.0F, startStep, targetStep, 1.0D);
				return;
			}

			// Outside single-pass mode, a quarter of the steps move without carving.
			if (singlePass || rand.nextInt(4) != 0)
			{
				double dx = targetStartX - centerX;
				double dz = targetLength - centerZ;
				// For example, dx=100, dz=0 and 50 steps left give 10000-2500=7500, which exceeds
				// (1+18)^2=361 for sizeFactor 1, so the walk stops.
				double remainingSteps = targetStep - startStep;
				double maxDistance = sizeFactor + 2.0F + 16.0F;

				// stop once the remaining steps can no longer reach this chunk
				if (dx * dx + dz * dz - remainingSteps * remainingSteps > maxDistance * maxDistance) { return; }

				int maxX;
				int maxY;
				int maxZ;
				int minZ;
				int minX;
				int minY;
				
				// only carve steps that lie near this chunk
				if (targetStartX < centerX - 16.0D - radius * 2.0D || targetLength < centerZ - 16.0D - radius * 2.0D || targetStartX > centerX + 16.0D + radius * 2.0D || targetLength > centerZ + 16.0D + radius * 2.0D) { continue; }

				// Converts the step's bounds to column-local x and z with a one-block margin, then
				// clamps them to the column and to heights 1 to 120.
				minX = MathUtil.floor(targetStartX - radius) - x * 16 - 1;
				maxX = MathUtil.floor(targetStartX + radius) - x * 16 + 1;
				minY = MathUtil.floor(targetStartY - verticalRadius) - 1;
				maxY = MathUtil.floor(targetStartY + verticalRadius) + 1;
				minZ = MathUtil.floor(targetLength - radius) - z * 16 - 1;
				maxZ = MathUtil.floor(targetLength + radius) - z * 16 + 1;

				if (minX < 0)
				{
					minX = 0;
				}

				if (maxX > 16)
				{
					maxX = 16;
				}

				if (minY < 1)
				{
					minY = 1;
				}

				if (maxY > 120)
				{
					maxY = 120;
				}

				if (minZ < 0)
				{
					minZ = 0;
				}

				if (maxZ > 16)
				{
					maxZ = 16;
				}

				boolean blocked = false;
				// Any air or water on the box's shell cancels carving for this step. Interior
				// columns check only the top and bottom rows, because the jump to minY is followed
				// by the decrement to minY-1.
				KeyedStore state;

				// look for blocks that prevent carving this step
				for (int bx = minX; !blocked && bx < maxX; ++bx)
				{
					for (int bz = minZ; !blocked && bz < maxZ; ++bz)
					{
						for (int by = maxY + 1; !blocked && by >= minY - 1; --by)
						{
							if (by >= 0 && by < 128)
							{
								state = blocks.getState(bx, by, bz);

								if (state.getBlock() == Blocks.AIR || state.getBlock() == Blocks.WATER)
								{
									blocked = true;
								}

								// inside the box only the bottom layer needs checking
								if (by != minY - 1 && bx != minX && bx != maxX - 1 && bz != minZ
										&& bz != maxZ - 1)
								{
									by = minY;
								}
							}
						}
					}
				}

				if (!blocked)
				{
					for (int bx = minX; bx < maxX; ++bx)
					{
						double offsetX = (bx + x * 16 + 0.5D - targetStartX) / radius;

						for (int bz = minZ; bz < maxZ; ++bz)
						{
							double offsetZ = (bz + z * 16 + 0.5D - targetLength) / radius;

							for (int by = maxY; by > minY; --by)
							{
								// Offsets are measured from block centres. Requiring offsetY >
								// -0.7 cuts off the bottom of the ellipsoid, flattening the floor.
								double offsetY = (by - 1 + 0.5D - targetStartY) / verticalRadius;

								if (offsetY > -0.7D && offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ < 1.0D)
								{
									state = blocks.getState(bx, by, bz);

									if (state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.STONE)
									{
										blocks.setState(bx, by, bz, Blocks.AIR.getDefaultState());
									}
								}
							}
						}
					}

					// Single-pass mode ends after the first step it actually carves.
					if (singlePass) { return; }
				}
			}
		}
	}

	@Override
	protected void generateAt(World2 world, int currentX, int currentZ, int x, int z, BlockStorage blocks)
	{
		// Nesting the bounds skews the count toward zero. A roll of 0 on nextInt(10) forces a
		// count of 0, and four times in five the count is then zeroed anyway.
		int count = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);

		if (this.random.nextInt(5) != 0)
		{
			count = 0;
		}

		for (int i = 0; i < count; ++i)
		{
			// Start points come from currentX and currentZ, while carving always targets column x,
			// z.
			double startX = (currentX * 16 + this.random.nextInt(16));
			double startY = (this.random.nextInt(128));
			double startZ = (currentZ * 16 + this.random.nextInt(16));
			int trunkCount = 1;

			if (this.random.nextInt(4) == 0)
			{
				this.placeTree(this.random.nextLong(), x, z, blocks, startX, startY, startZ);
				trunkCount += this.random.nextInt(4);
			}

			for (int j = 0; j < trunkCount; ++j)
			{
				float yaw = this.random.nextFloat() * 3.1415927F * 2.0F;
				// Pitch starts within ±0.25 radians. Passing step 0 and target 0 selects the
				// default length.
				float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float size = this.random.nextFloat() * 2.0F + this.random.nextFloat();
				this.generateTreeTrunk(this.random.nextLong(), x, z, blocks, startX, startY, startZ, size * 2.0F, yaw, pitch, 0, 0, 0.5D);
			}
		}
	}
}
