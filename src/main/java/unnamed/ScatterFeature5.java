/*
 * Finds the first block below pos that is neither air nor TINTED, then makes four random tries to
 * place a dead bush near it.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature5 extends AbstractGenerator2 {
	private static final String registryId = "CL_00000406";

	@Override
	public boolean generate(World2 worldIn, Random rand, Vec3 pos) {
		Box block;
		// Move down through air and water until something else is found or the bottom is reached
		while (((block = worldIn.getBlockState(pos).getBlock()).getMaterial() == Material.AIR
				|| block.getMaterial() == Material.TINTED) && pos.getY() > 0) {
			pos = pos.below();
		}

		for (int attempt = 0; attempt < 4; ++attempt) {
			// Each difference of two draws gives -7 to 7 horizontally and -3 to 3 vertically, so
			// tries cluster near the centre.
			Vec3 i = pos.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
			if (worldIn.isEmpty(i) && Blocks.DEAD_BUSH.canPlace(worldIn, i, Blocks.DEAD_BUSH.getDefaultState())) {
				worldIn.setBlock(i, Blocks.DEAD_BUSH.getDefaultState(), 2);
			}
		}

		// True is returned even when none of the four tries placed a bush.
		return true;
	}
}
