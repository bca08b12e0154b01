/*
 * Grows a branching log structure from an empty cell above grass, or returns false without
 * changes. It places one log, then tries 1500 random nearby cells, turning air into log where
 * exactly one neighbour is a log.
 */
package unnamed;

import java.util.Random;

public class StructureGenerator3 extends AbstractGenerator2 {
	private static final String	ID	= "CL_00000413";

	@Override
	public boolean generate(World2 w, Random rand, Vec3 c) {
		if (!w.isEmpty(c)) return false;
		if (w.getBlockState(c.below()).getBlock() != Blocks2.GRASS) return false;

		w.setBlock(c, Blocks2.LOG.defaultState(), 2);

		for (int i = 0; i < 1500; i++) {
			// The x and z offsets span -7 to 7 and the y offset spans 0 to 11.
			Vec3 c2 = c.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(12), rand.nextInt(8) - rand.nextInt(8));

			if (w.getBlockState(c2).getBlock().getMaterial() == Material.AIR) {
				// grow only where exactly one neighbouring block is a log
				int i1 = 0;

				for (Direction c3 : Direction.values()) {
					if (w.getBlockState(c2.relative(c3)).getBlock() == Blocks2.LOG) {
						++i1;
					}

					// A second log already rules the cell out, so counting stops early.
					if (i1 > 1) {
						break;
					}
				}

				if (i1 == 1) {
					w.setBlock(c2, Blocks2.LOG.defaultState(), 2);
				}
			}
		}
		return true;
	}
}
