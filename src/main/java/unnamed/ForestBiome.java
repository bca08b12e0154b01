package unnamed;

import java.util.Random;

public class ForestBiome extends Biome
{
	private static final TreeFeature4 oakTreeFeature = new TreeFeature4(false);
	private static final String classId = "CL_00000182";
	
	protected ForestBiome(int id)
	{
		super(id);
		this.spawnEntries.add(new TypedSlot(BlockProcessor.class, 1, 2, 6));
		this.settings.weight = 1;
		this.settings.minHeight = 4;
		this.settings.maxHeight = 20;
	}

	@Override
	public AbstractPlantBlock pickFeature(Random random)
	{
		// Four of the five nextInt(5) results exceed zero, so oak is chosen 80% of the time.
		return random.nextInt(5) > 0 ? oakTreeFeature : tallTreeFeature;
	}

	/**
	 * Creates a branch of this biome: a similar biome with scaled height, width and leaf density.
	 */
	@Override
	protected Biome createBranch(int id) {
		final TreeGenerator2 c = new TreeGenerator2(id, this);
		c.height = (this.height + 1.0F) * 0.5F;
		c.width = this.width * 0.5F + 0.3F;
		c.leafDensity = this.leafDensity * 0.5F + 1.2F;
		return c;
	}

	@Override
	public void generate(World2 world, Random random, Vec3 pos) {
		the_biome_decorator.apply(DecoratorSettings.height);
		for (int i = 0; i < 7; ++i) {
			// Offsets span 8 to 23 on both axes.
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// Height ranges from 0 to 31 above the top block; nextInt throws unless that top Y
			// exceeds -32.
			final int y = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)).getY() + 32);
			the_biome_decorator.decorate(world, random, pos.add(x, y, z));
		}
		super.generate(world, random, pos);
	}
}
