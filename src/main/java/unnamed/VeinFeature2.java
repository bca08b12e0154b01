/*
 * Places blocks from settings at random spots near a position and returns true if at least one
 * block was placed.
 */
package unnamed;

import java.util.Random;

public class VeinFeature2 extends AbstractGenerator2 {
	private Blocks4 settings;
	private static final String ID = "CL_00000408";

	public void setSettings(Blocks4 settings) {
		this.settings = settings;
	}

	@Override
	public boolean generate(World2 world,
							Random random,
							Vec3 pos) {
		boolean placed = false;
		// 64 attempts at random spots scattered around pos
		for (int i = 0; i < 64; i++) {
			// Subtracting two draws gives -7..7 on x and z and -3..3 on y, clustered near zero.
			Vec3 target = pos.offset(
				random.nextInt(8) - random.nextInt(8),
				random.nextInt(4) - random.nextInt(4),
				random.nextInt(8) - random.nextInt(8)
			);
			if (world.canPlace(target)) {
				// The limit of y below 254 applies only when worldInfo reports empty.
				if (!world.worldInfo.isEmpty() || target.getY() < 254) {
					if (BlockRegistry.INSTANCE.canSpawn(world, target)) {
						BlockRegistry.INSTANCE.setBlock(world, target, settings, 2);
						placed = true;
					}
				}
			}
		}
		return placed;
	}
}
