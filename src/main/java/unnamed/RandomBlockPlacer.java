/*
 * Picks a block state at random on each generate call, storing it in the inherited state field;
 * the coordinates and flag are ignored.
 */
package unnamed;

import java.util.Random;

class RandomBlockPlacer extends
		AbstractGenerator {
	private static final String classId = "CL_00000478";

	private RandomBlockPlacer() {
	}

	@Override
	public void generate(Random random, int x, int y, int z,
			boolean flag) {

		// nextFloat is uniform in [0,1), so a draw of 0.39 picks primary and 0.4 picks secondary,
		// making primary about 40% likely.
		if (random.nextFloat() < 0.4F) {
			state = Blocks.primary.getDefaultState();
		} else {
			state = Blocks.secondary.getDefaultState();
		}

	}

	// Lets the enclosing code reach the private constructor.
	RandomBlockPlacer(SyntheticAccessor access) {
		this();
	}
}
