/*
 * Defines a forest biome that sets its climate, a grass top block, one creature spawn entry and
 * per-chunk decoration counts, then varies tree choice and decoration by a noise value sampled at
 * block coordinates divided by 200. Where the noise is below -0.8, flowers are denser and trees
 * are picked evenly from four types; elsewhere tall grass is scattered. decorate rewrites the
 * shared flower and grass counts on every call before handing off to the superclass.
 */
package unnamed;

import java.util.Random;

public class ForestBiome3 extends Biome {

	protected boolean bigTreesEnabled;

	private static final String linkName = "CL_00000180";

	protected ForestBiome3(int id) {
		super(id);
		setClimate(0.8F, 0.4F);
		topBlock = Blocks.GRASS.getDefaultState();
		creatureList.add(new TypedSlot(BlockProcessor.class, 5, 2, 6)); // the horse (was SlotOccupant: no such class)
		treesPerChunk = -999;
		flowersPerChunk = 4;
		grassPerChunk = 10;
	}

	@Override
	public Entity2 pickEntityType(Random random, Vec3 pos) {
		double noiseValue = noise.sample(pos.getX() / 200.0D, pos.getZ() / 200.0D);

		if (noiseValue < -0.8D) {
			switch (random.nextInt(4)) {
			case 0:
				return Entity2.treeOak;
			case 1:
				return Entity2.treeBirch;
			case 2:
				return Entity2.treeSpruce;
			default:
				return Entity2.treeJungle;
			}
		} else if (random.nextInt(3) > 0) {
			int i = random.nextInt(3);
			return i == 0 ? Entity2.treeAcacia : i == 1 ? Entity2.treePalm : Entity2.treeDarkOak;
		} else {
			return Entity2.treeDefault;
		}
	}

	@Override
	public void decorate(World2 world, Random random, Vec3 pos) {

		// Sampled 8 blocks in from pos, matching the +8 shift of the scatter positions below.
		if (noise.sample((pos.getX() + 8) / 200D, (pos.getZ() + 8) / 200D) < -0.8D) {
			flowersPerChunk = 15;
			grassPerChunk = 5;
		} else {
			flowersPerChunk = 4;
			grassPerChunk = 10;

			featureGenerator.setType(Blocks.TALL_GRASS); // tall grass stand-in: no double plant block yet; chosen for this build

			for (int i = 0; i < 7; ++i) {
				int x = random.nextInt(16) + 8;
				int z = random.nextInt(16) + 8;
				// Height is uniform from 0 up to 31 above the top solid or liquid block.
				int y = random.nextInt(world.getTopSolidOrLiquidBlock(pos.offset(x, 0, z)).getY() + 32);
				featureGenerator.generate(world, random, pos.offset(x, y, z));
			}
		}

		// Set true by createMutation, adding ten flower placements per call.
		if (bigTreesEnabled) {

			featureGenerator.setType(Blocks.FLOWER); // tall flower stand-in: no double plant block yet; chosen for this build
			for (int i = 0; i < 10; ++i) {
				int x = random.nextInt(16) + 8;
				int z = random.nextInt(16) + 8;
				int y = random.nextInt(world.getTopSolidOrLiquidBlock(pos.offset(x, 0, z)).getY() + 32);
				featureGenerator.generate(world, random, pos.offset(x, y, z));
			}
		}

		super.decorate(world, random, pos);
	}

	@Override
	protected Biome createMutation() {
		// The mutation id is this id plus 128, so 4 becomes 132.
		int id = biomeId + 128;
		ForestBiome3 biome = new ForestBiome3(id);
		biome.setName(StringDecoder.decode("YzU1YzFkYWVlYzExNmVkZDVlM2ZjMmRiMGNiNWM5OTM5ZGQ3ZTQ3SOSC"));
		biome.bigTreesEnabled = true;
		biome.setWaterColor(9286496);

	    biome.color = 14273354;

		return biome;
	}
}
