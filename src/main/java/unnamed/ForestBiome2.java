/*
 * A forest biome whose behaviour depends on a variant number. Variants 1 and 2 get denser ground
 * cover, dome tree features, extra leaf blobs and dirt ground over most of the noise range, while
 * other variants use sparse cover. Decoration and column building each adjust their own state and
 * then pass on to the base biome, and every instance shares the static feature objects.
 */
package unnamed;

import java.util.Random;

public class ForestBiome2 extends Biome
{
    private static final BiomeDecorator2 flower = new BiomeDecorator2();
    private static final TreeGenerator3 treeGenerator = new TreeGenerator3(false);
    private static final DomeRoomPiece dome = new DomeRoomPiece(false,
	    false);
    private static final DomeRoomPiece domeAlt = new DomeRoomPiece(false,
	    true);
    private static final BlobFeature2 blob = new BlobFeature2(
	    Blocks.LEAVES, 0);
    /**
     * Variants 1 and 2 take the special path in each method, and any other value takes the plain
     * path.
     */
    private int variant;
    private static final String registryName = "CL_00000186";

    public ForestBiome2(int id, int variant)
    {
	super(id);
	this.variant = variant;
	creatureList.add(new TypedSlot(AnimationState.class, 8, 4, 4)); // the wolf (was ForestCreature: no such class)
	treesPerChunk = 10;

	if (variant == 1 || variant == 2)
	{
	    grassPerChunk = 7;
	    deadBushesPerChunk = 1;
	    mushroomsPerChunk = 3;
	}
	else
	{
            grassPerChunk = 1;
            mushroomsPerChunk = 1;
	}
    }

    /**
     * For variant 1, a one-in-three roll leads to dome, or to domeAlt on a further one-in-13 roll.
     * Variant 2 always gets domeAlt on that branch. Otherwise flower is picked one time in three
     * and treeGenerator the rest of the time.
     */
    @Override
    public AbstractPlantBlock pickTree(Random random)
    {
	// variants 1 and 2 pick a dome feature one time in three
	return (variant == 1 || variant == 2) && random.nextInt(3) == 0
		    ? (variant != 2 && random.nextInt(13) != 0 ? dome
			    : domeAlt)
			    : (random.nextInt(3) == 0 ? flower : treeGenerator);
    }

    @Override
    public AbstractGenerator2 getRandomTreeFeature(Random random)
    {
	// A result of 1 to 4 gives TREE_A, so TREE_B comes one time in five. A new generator is built
	// on each call.
	return random.nextInt(5) > 0
		?  new ScatteredPlantGenerator(TreeTypes.TREE_A)
		: new ScatteredPlantGenerator(TreeTypes.TREE_B);
    }

    @Override
    public void decorate(World2 world, Random random, Vec3 pos)
    {
	if (variant == 1 || variant == 2)
	{
	    // Zero to two leaf blobs are placed per call.
	    int count = random.nextInt(3);

	    for (int index = 0; index < count; index++)
	    {
		Vec3 origin = world
		    .getTopSolidOrLiquidBlock(pos.add(random.nextInt(16) + 8,
			0, random.nextInt(16) + 8));
		blob.generate(world, random, origin);
	    }
	}

	featureGenerator.setType(Blocks.TALL_GRASS); // tall plant stand-in: no double plant block yet; chosen for this build

	for (int index = 0; index < 7; index++)
	{
	    int x = random.nextInt(16) + 8;
	    int z = random.nextInt(16) + 8;
	    // The y value runs from 0 to the top height plus 31, so a top at 64 gives 0 to 95.
	    int y = random.nextInt(
		world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)).getY() + 32);
	    featureGenerator.generate(world, random, pos.add(x, y, z));
	}

	super.decorate(world, random, pos);
    }

    @Override
    public void buildColumn(World2 world, Random random,
	    BlockStorage storage, int x, int z, double noise)
    {
	if (variant == 1 || variant == 2)
	{
	    // These are reset on each call because the fields keep the dirt chosen for an earlier
	    // column.
	    topBlock = Blocks.GRASS.getDefaultState();
	    fillerBlock = Blocks.DIRT.getDefaultState();

	    if (noise > 1.75)
	    {
		// coarse and podzol ground: plain dirt stands in (no dirt kinds yet); chosen for this build
		topBlock = Blocks.DIRT.getDefaultState();
	    }
	    else if (noise > -0.95)
	    {
		topBlock = Blocks.DIRT.getDefaultState();
	    }
	}

	super.buildColumn(world, random, storage, x, z, noise);
    }

    @Override
    protected Biome createMutation()
    {
	// Only an OLD_CONIFERS biome mutates into a variant-2 forest with id plus 128. It keeps the
	// current height settings, and every other biome defers to the base class.
	int id = biomeId + 128;
	return biomeId == Biome.OLD_CONIFERS.biomeId
		? new ForestBiome2(id, 2).setColor(5858897, true)
			.setName(StringDecoder.decode("NzQ3ZTY3ZmM3ODUwM2ZlMjc2ZmE2YTFkMzA5YjJhMmFkNzEzSOSC"))
			.setWaterColor(5159473).setClimate(0.25F, 0.8F)
			.setHeight(baseHeight, heightVariation)
		: super.createMutation();
    }
}
