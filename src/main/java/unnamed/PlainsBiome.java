package unnamed;

import java.util.Random;

public class PlainsBiome extends Biome {
	private static final String classId = "CL_00000185";
	/** Varies the leaf tint and the ice patches; seed chosen for this build. */
	private static final NeuralNetwork noiseGen = new NeuralNetwork(new Random(2345L), 1);

	protected PlainsBiome(int id) {
		super(id);

		// The other plants (flowers, grass, mushrooms, bushes, reeds, cacti) have no blocks in the build yet.
		treesPerChunk = 2;

		weight = 0xe0ffae;

		spawnList.add(new TypedSlot(World.class, 1, 1, 1));
	}

	/** The swamp's trees: sunk through shallow water, vines hanging from their leaves. */
	private static final ShapeGenerator SWAMP_TREE = new ShapeGenerator();

	@Override
	public AbstractPlantBlock pickTree(Random random) {
		return SWAMP_TREE;
	}

	@Override
	public int scoreAt(Vec3 location) {
		double noiseVal = noiseGen.evaluate(location.getX() * 0.0225D,
				location.getZ() * 0.0225D);
		// Noise below -0.1 selects the other tint; otherwise foliage matches getGrassColor.
		return noiseVal < -0.1D ? 0x4c763c : 0x6a7039;
	}

	@Override
	public int score(Vec3 location) {
		return 0x6a7039;
	}

	@Override
    public void buildColumn(World2 world, Random random, BlockStorage blocks, int x, int z, double noise) {
		double val = noiseGen.evaluate(x * 0.25D, z * 0.25D);

		if (val > 0.0D) {
			int i = x & 0xf;
			int k = z & 0xf;

			// Scan down from the top to the first non-air block; at sea level (y 62) it becomes ice.
			for (int l = 255; l >= 0; --l) {
				if (blocks.getState(k, l, i).getBlock().getMaterial() != Material.AIR) {
					// the slippery block stands for ice (no ice block in the build)
					if (l == 62 && blocks.getState(k, l, i).getBlock() != Blocks.SLICK_BLOCK) {
						blocks.setState(k, l, i, Blocks.SLICK_BLOCK.getDefaultState());

						// Snow goes on top only when the noise is between 0 and 0.12; higher
						// values leave bare ice.
						if (val < 0.12D) {
							blocks.setState(k, l + 1, i, Blocks.SNOW_LAYER.getDefaultState());
						}
					}

					// Only the topmost non-air block of the column is checked, so deeper blocks at
					// y 62 are never converted.
					break;
				}
			}
		}

		// Runs for every column, whether or not ice was placed.
		super.buildColumn(world, random, blocks, x, z, noise);
	}
}
