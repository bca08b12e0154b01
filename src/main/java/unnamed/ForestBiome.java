package unnamed;

import java.util.Random;

public class ForestBiome extends Biome
{
	private static final TreeFeature4 oakTreeFeature = new TreeFeature4(false);
	private static final String classId = "CL_00000182";
	
	protected ForestBiome(int id)
	{
		super(id);
		this.creatureList.add(new TypedSlot(BlockProcessor.class, 1, 2, 6));
		this.treesPerChunk = 1;
		this.flowersPerChunk = 4;
		this.grassPerChunk = 20;
	}

	@Override
	public AbstractPlantBlock pickTree(Random random)
	{
		// Four of the five nextInt(5) results exceed zero, so oak is chosen 80% of the time.
		return random.nextInt(5) > 0 ? oakTreeFeature : TREE;
	}

	/**
	 * Creates a branch of this biome: a similar biome with scaled height, width and leaf density.
	 */
	@Override
	protected Biome createMutation() {
		int id = this.biomeId + 128;
		final TreeGenerator2 c = new TreeGenerator2(id, this);
		c.temperature = (this.temperature + 1.0F) * 0.5F;
		c.baseHeight = this.baseHeight * 0.5F + 0.3F;
		c.heightVariation = this.heightVariation * 0.5F + 1.2F;
		return c;
	}

	@Override
	public void decorate(World2 world, Random random, Vec3 pos) {
		featureGenerator.setType(Blocks.TALL_GRASS); // tall grass stand-in: no double plant block yet; chosen for this build
		for (int i = 0; i < 7; ++i) {
			// Offsets span 8 to 23 on both axes.
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// Height ranges from 0 to 31 above the top block; nextInt throws unless that top Y
			// exceeds -32.
			final int y = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)).getY() + 32);
			featureGenerator.generate(world, random, pos.add(x, y, z));
		}
		super.decorate(world, random, pos);
	}
}
