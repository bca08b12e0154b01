/*
 * Grows a tree at a position. It first picks a height of 7 to 11, a layer where the leaves start,
 * and a widest crown radius. It then scans the space above the position and gives up on the first
 * block `isReplaceable` rejects. It also gives up unless dirt or grass lies beneath. Otherwise it
 * calls `setDirt` below the base, lays leaf layers from the top down, then the log trunk.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator2 extends AbstractPlantBlock
{
	private static final String __OBFID = "CL_00000427";

	public BiomeDecorator2()
	{
		super(false);
	}

	@Override
	public boolean generate(World2 world, Random random, Vec3 pos)
	{
		int height = random.nextInt(5) + 7;
		// Leaves start 3 or 4 layers below the top; height 9 gives 6 or 5.
		int leafBase = height - random.nextInt(2) - 3;
		// With height 9 and leafBase 6, max falls in 1..4.
		int max = 1 + random.nextInt(height - leafBase + 1);
		boolean valid = true;

		if (pos.getY() < 1 || pos.getY() + height + 1 > 256)
		{
			return false;
		}
		else
		{
			// Covers one layer above the top. Layers below leafBase test only the trunk column,
			// while higher ones test a square of radius max.
			for (int y = pos.getY(); y <= pos.getY() + 1 + height && valid; ++y)
			{				
				int range = 1;

				if (y - pos.getY() < leafBase)
				{
					range = 0;
				}
				else
				{
					range = max;
				}

				for (int x = pos.getX() - range; x <= pos.getX() + range && valid; ++x)
				{
					for (int z = pos.getZ() - range; z <= pos.getZ() + range && valid; ++z)
					{
						if (y >= 0 && y < 256)
						{
							if (!isReplaceable(world.getBlockState(new Vec3(x, y, z)).getBlock()))
							{
								valid = false;
							}
						}
						else
						{
							valid = false;
						}
					}
				}
			}

			if (!valid)
			{
				return false;
			}
			else
			{
				Box block = world.getBlockState(pos.down()).getBlock();

				if ((block == Blocks.DIRT || block == Blocks.GRASS) && pos.getY() < 256 - height - 1)
				{
					setDirt(world, pos.down());
					int s = 0;
					Vec3 check;
					int dz;
					int dx;

					// crown, built from the top down
					for (int y = pos.getY() + height; y >= pos.getY() + leafBase; --y)
					{
						for (int x = pos.getX() - s; x <= pos.getX() + s; ++x)
						{
							dx = x - pos.getX();

							for (int z = pos.getZ() - s; z <= pos.getZ() + s; ++z)
							{
								dz = z - pos.getZ();

								// Skips the corners of each ring, except the single centre block
								// when s is 0.
								if (Math.abs(dx) != s || Math.abs(dz) != s || s <= 0)
								{
									 check = new Vec3(x, y, z);

									if (!world.getBlockState(check).getBlock().getMaterial().isEmpty2())
									{
										place(world, check, Blocks.LEAVES);
									}
								}
							}
						}

						// The radius widens by one per layer going down until it reaches max. It
						// then shrinks by one at the layer just above leafBase.
						if (s >= 1 && y == pos.getY() + leafBase + 1)
						{
							--s;
						}
						else if (s < max)
						{
							++s;
						}
					}

					// trunk
					for (dz = 0; dz < height - 1; ++dz)
					{
						// Logs fill height-1 layers from the base up, and only where there is air
						// or leaves.
						Box block1 = world.getBlockState(pos.up(dz)).getBlock();

						if (block1.getMaterial() == Material.AIR || block1.getMaterial() == Material.LEAVES)
						{
							place(world, pos.up(dz), Blocks.LOG.getStateFromMeta(4));
						}
					}

					return true;
				}
				else
				{
					return false;
				}
			}
		}
	}
}
