/*
 * A biome that, in large mode, places three trees and two blob features at random surface spots
 * before running the base decoration. Its mutation builds a large-mode copy with changed id,
 * color, climate, snow and height.
 */
package unnamed;

import java.util.Random;

public class DecorationGenerator extends Biome {
    private boolean largeMode;
    private TreeGenerator5 tree = new TreeGenerator5();
    private BlobFeature3 blob = new BlobFeature3(4);
    private static final String classId = "CL_00000174";

    public DecorationGenerator(int id, boolean large) {
        super(id);
        largeMode = large;

        // Only large mode replaces the top block with grass.
        if(large) {
            topBlock = Blocks.GRASS.getDefaultState();
        }

        creatureList.clear();
    }

    @Override
    public void decorate(World2 world, Random random, Vec3 pos) {
        if(largeMode) {
            for(int i = 0; i < 3; i++) {
                // nextInt(16) + 8 gives offsets from 8 to 23 on each horizontal axis.
                int x = random.nextInt(16) + 8;
                int z = random.nextInt(16) + 8;
                tree.generate(world, random,
                world.getTopSolidOrLiquidBlock(pos.offset(x, 0, z)));
            }

            for(int i = 0; i < 2; i++) {
                int x = random.nextInt(16) + 8;
                int z = random.nextInt(16) + 8;
                blob.generate(world, random,
                world.getTopSolidOrLiquidBlock(pos.offset(x, 0, z)));
            }
        }

        // Base decoration runs in both modes, after any extra features.
        super.decorate(world, random, pos);
    }
    
    @Override
    public AbstractPlantBlock pickTree(Random random) {
        return new BiomeDecorator2();
    }
    
    @Override
	protected Biome createMutation() {
		// The mutation id is this id plus 128, so id 12 yields 140.
		Biome c = new DecorationGenerator(this.biomeId + 128, true).setColor(13828095, true)
		.setClimate(0.0F, 0.5F).setSnowy();
		// Heights are raised from this biome's values, e.g. 0.1 becomes 0.4.
		c.baseHeight = baseHeight+0.3F;
		c.heightVariation = heightVariation+0.4F;
		return c;
	}
}
