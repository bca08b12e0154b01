package unnamed;

import java.util.Random;

public class PlainsBiome extends Biome {
	private static final String classId = "CL_00000185";

	protected PlainsBiome(int id) {
		super(id);

		settings.treesPerChunk = 2;
		settings.flowersPerChunk = 1;
		settings.grassPerChunk = 1;
		settings.mushroomsPerChunk = 8;
		settings.deadBushesPerChunk = 10;
		settings.reedsPerChunk = 1;
		settings.cactiPerChunk = 4;
		settings.sandPerChunk = 0;

		// No sugar canes for plains.
		settings.sugarCanesPerChunk = 0;

		settings.flowerTypes = 5;

		colorTint = 0xe0ffae;

		spawnList.add(new TypedSlot(World.class, 1, 1, 1));
	}

	@Override
	public AbstractPlantBlock getRandomWorldGen(Random rand) {
		return treeFeature;
	}

	@Override
	public int getFoliageColor(Vec3 location) {
		double noiseVal = noiseGen.getValue(location.getX() * 0.0225D,
				location.getZ() * 0.0225D);
		// Noise below -0.1 selects the other tint; otherwise foliage matches getGrassColor.
		return noiseVal < -0.1D ? 0x4c763c : 0x6a7039;
	}

	@Override
	public int getGrassColor(Vec3 location) {
		return 0x6a7039;
	}

	@Override
	public Entity2 getSpawnEntity(Random rand, Vec3 location) {
		return Entity2.DEFAULT;
	}

	@Override
    public void buildSurface(World2 world, Random random, BlockStorage blocks, int x, int z, double noise) {
		double val = noiseGen.getValue(x * 0.25D, z * 0.25D);

		if (val > 0.0D) {
			int i = x & 0xf;
			int k = z & 0xf;

			// Scan down from the top to the first non-air block; at sea level (y 62) it becomes ice.
			for (int l = 255; l >= 0; --l) {
				if (blocks.getState(k, l, i).getBlock().getMaterial() != Material.AIR) {
					if (l == 62 && blocks.getState(k, l, i).getBlock() != Blocks.ICE) {
						blocks.setState(k, l, i, Blocks.ICE.getDefaultState());

						// Snow goes on top only when the noise is between 0 and 0.12; higher
						// values leave bare ice.
						if (val < 0.12D) {
							blocks.setState(k, l + 1, i, Blocks.SNOW.getDefaultState());
						}
					}

					// Only the topmost non-air block of the column is checked, so deeper blocks at
					// y 62 are never converted.
					break;
				}
			}
		}

		// Runs for every column, whether or not ice was placed.
		generateBiomeTerrain(world, random, blocks, x, z, noise);
	}
}
