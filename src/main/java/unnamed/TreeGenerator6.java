/*
 * Grows a mushroom-shaped structure. generate picks a variant (0 or 1 at random, or fixed by the
 * constructor) and a stem height of 4 to 6. It checks that the space above pos holds only air or
 * leaves and that the block below is grass, dirt or farmland, then places a cap and a stem. Every
 * placed block has the HUGE_MUSHROOM id plus the variant, and receives a side code passed to
 * place.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator6 extends AbstractGenerator2
{
	private int trunkHeight;
	private static final String __OBFID = "CL_00000415";

	/**
	 * A non-negative argument fixes the variant used by generate. The no-argument constructor
	 * keeps -1, so each call picks the variant at random.
	 */
	public TreeGenerator6(int trunkHeight)
	{
		super(true);
		this.trunkHeight = -1;
		this.trunkHeight = trunkHeight;
	}

	public TreeGenerator6()
	{
		super(false);
		this.trunkHeight = -1;
	}

	@Override
	public boolean generate(World2 worldIn, Random random, Vec3 pos)
	{
		int variant = random.nextInt(2);
		
		if (this.trunkHeight >= 0)
		{
			variant = this.trunkHeight;
		}

		// Stem height ranges from 4 to 6.
		int height = random.nextInt(3) + 4;

		boolean canGrow = true;
		// Rejects spots whose clearance would leave the range 1..255; for example, y=250 with
		// height 5 gives 256 and fails.
		if (pos.getY() >= 1 && pos.getY() + height + 1 < 256)
		{
			for (int y = pos.getY(); y <= pos.getY() + 1 + height; ++y)
			{
				byte radius = 3;

				// The four lowest layers check only the stem column, while higher layers check a
				// 7x7 square for the cap.
				if (y <= pos.getY() + 3)
				{
					radius = 0;
				}

				for (int x = pos.getX() - radius; x <= pos.getX() + radius
						&& canGrow; ++x)
				{
					for (int z = pos.getZ() - radius; z <= pos
							.getZ() + radius && canGrow; ++z)
					{
						if (y >= 0 && y < 256)
						{
							Box block = worldIn.getBlockState(
									new Vec3(x, y, z)).getBlock();

							if (block.getMaterial() != Material.AIR
									&& block.getMaterial() != Material.LEAVES)
							{
								canGrow = false;
							}
						} else
						{
							canGrow = false;
						}
					}
				}
			}

			if (!canGrow)
			{
				return false;
			} else
			{
				Box ground = worldIn.getBlockState(pos.down())
						.getBlock();
				
				if (ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND)
				{
					int startY = pos.getY() + height;

					// Variant 1 builds four cap layers, from height-3 up to height. Variant 0
					// builds one flat layer at height.
					if (variant == 1)
					{
						startY = pos.getY() + height - 3;
					}

					for (int y = startY; y <= pos.getY() + height; ++y)
					{
						// Variant 1 uses radius 2 for the lower layers and radius 1 for the top
						// layer. Variant 0 always uses radius 3.
						int radius = 1;
						if (y < pos.getY() + height)
						{
							radius++;
						}

						if (variant == 0)
						{
							radius = 3;
						}

						for (int x = pos.getX() - radius; x <= pos
								.getX() + radius; ++x)
						{
							for (int z = pos.getZ() - radius; z <= pos
									.getZ() + radius; ++z)
							{
								// Side codes mark a place in a 3x3 grid: 5 is the centre, x edges
								// subtract or add 1, and z edges subtract or add 3. So the min-x,
								// min-z corner is 1 and the max-x, max-z corner is 9.
								int side = 5;

								if (x == pos.getX() - radius)
								{
									side--;
								}

								if (x == pos.getX() + radius)
								{
									side++;
								}

								if (z == pos.getZ() - radius)
								{
									side -= 3;
								}

								if (z == pos.getZ() + radius)
								{
									side += 3;
								}

								// Corners are skipped, and cells beside a corner take that
								// corner's code, which rounds the outline.
								if (variant == 0 || y < pos.getY()
										+ height)
								{
									if ((x == pos.getX() - radius || x == pos
											.getX() + radius)
											&& (z == pos.getZ() - radius || z == pos
													.getZ() + radius))
									{
										continue;
									}

									if (x == pos.getX() - radius
											&& z == pos.getZ() - (radius - 1))
									{
										side = 1;
									}

									if (x == pos.getX() - (radius - 1)
											&& z == pos.getZ() - radius)
									{
										side = 1;
									}

									if (x == pos.getX() + (radius - 1)
											&& z == pos.getZ() - radius)
									{
										side = 3;
									}

									if (x == pos.getX() + radius
											&& z == pos.getZ() - (radius - 1))
									{
										side = 3;
									}

									if (x == pos.getX() - (radius - 1)
											&& z == pos.getZ() + radius)
									{
										side = 7;
									}

									if (x == pos.getX() - radius
											&& z == pos.getZ() + (radius - 1))
									{
										side = 7;
									}

									if (x == pos.getX() + (radius - 1)
											&& z == pos.getZ() + radius)
									{
										side = 9;
									}

									if (x == pos.getX() + radius
											&& z == pos.getZ() + (radius - 1))
									{
										side = 9;
									}
								}

								// Interior cells of the lower rings get code 0.
								if (side == 5 && y < pos.getY() + height)
								{
									side = 0;
								}

								if (side != 0 || pos.getY() >= pos.getY() + height - 1)
								{
									Vec3 blockPos = new Vec3(x, y, z);
									// Existing full blocks are never overwritten.
									if (!worldIn.getBlockState(blockPos).getBlock().isFullBlock())
									{
										this.place(worldIn, blockPos,
												Box.getBlockById(Box.getIdFromBlock(Blocks.HUGE_MUSHROOM) + variant), side);
									}
								}
							}
						}
					}

					// The stem fills pos to pos+height-1 with code 10, just under the top cap
					// layer.
					for (int i = 0; i < height; ++i)
					{
						if (!worldIn.getBlockState(pos.up(i)).getBlock().isFullBlock())
						{
							this.place(worldIn, pos.up(i),
									Box.getBlockById(Box.getIdFromBlock(Blocks.HUGE_MUSHROOM) + variant), 10);
						}
					}

					return true;
				} else
				{
					return false;
				}
			}
		} else
		{
			return false;
		}
	}
}
