/*
 * Makes up to 20 attempts near a position, and each attempt may place a short column of reeds on
 * an air block whose upper neighbour touches air sideways.
 */
package unnamed;

import java.util.Random;

/**
 * A generator for vein of block
 * 
 */
public class VeinGenerator extends AbstractGenerator2 {
	
	private static final String ID = "CL_00000429";
	
	@Override
	public boolean generate(World2 worldIn, Random random, Vec3 position) {
		for (int attempt = 0; attempt < 20; ++attempt) {
			// Each difference of two nextInt(4) draws lies between -3 and 3, clustering near 0,
			// and the height never changes.
			Vec3 offsetPos = position.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));

			if (worldIn.isAirBlock(offsetPos)) {
				Vec3 neighbor = offsetPos.up();

				// at least one horizontal side of the block above must be air
				if (worldIn.getBlockState(neighbor.north()).getBlock().getMaterial() == Material.AIR || worldIn.getBlockState(neighbor.south()).getBlock().getMaterial() == Material.AIR
						|| worldIn.getBlockState(neighbor.east()).getBlock().getMaterial() == Material.AIR || worldIn.getBlockState(neighbor.west()).getBlock().getMaterial() == Material.AIR) {
					// The inner bound is 1 to 3, so veinSize is 2 to 4; for example, an inner draw
					// of 2 gives nextInt(3), which adds 0 to 2.
					int veinSize = 2 + random.nextInt(random.nextInt(3) + 1);

					for (int step = 0; step < veinSize; ++step) {
						// Step 0 places at offsetPos itself, and each later step goes one block
						// higher.
						if (Blocks.REEDS.canPlaceAt(worldIn, offsetPos))
							worldIn.setBlockState(offsetPos.up(step), Blocks.REEDS.getDefaultState(), 2);
					}
				}
			}
		}

		return true;
	}
}
