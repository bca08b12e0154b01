/*
 * Builds a biome: the constructor sets per-chunk counts and spawn entries from the sparse flag,
 * the pick methods choose tree and flower generators at random, and decorate adds one
 * scattered-block placement plus fifty flower attempts.
 */
package unnamed;

import java.util.Random;

public class OceanBiome extends Biome {
      private boolean sparse;
      private static final String __OBFID = "CL_00000175";

   public OceanBiome(int biomeId, boolean sparse) {
      super(biomeId);
      this.sparse = sparse;
      // Sparse gives 2 trees per chunk instead of 50 and also skips the monster entry below.
      if (sparse) {
         this.treesPerChunk = 2;
      } else {
         this.treesPerChunk = 50;
      }

      this.flowersPerChunk = 25;
      this.grassPerChunk = 4;
      if (!sparse) {
         this.monsterList.add(new TypedSlot(WanderingAnimal.class, 2, 1, 1));
      }

      creatureList.add(new TypedSlot(DecorationFeature.class, 10, 4, 4));
   }

   @Override
   public AbstractPlantBlock pickTree(Random random) {
      // Odds: 1 in 10 gives TREE, then 45% the scatter generator; the rest goes, when not sparse,
      // one third to the big tree, else TreeGenerator7 with height 4 to 10.
      return random.nextInt(10) == 0?TREE:(random.nextInt(2) == 0?new ScatterPlacementGenerator(0, 0):(!this.sparse && random.nextInt(3) == 0?new BigTreeGenerator(false, 10, 20, 0, 0):new TreeGenerator7(false, 4 + random.nextInt(7), 0, 0, true))); // log and leaf variants 0, chosen for this build
   }

   @Override
   public AbstractGenerator2 pickFlowerGenerator(Random random) {
      // One draw in four gives tall grass, otherwise fern.
      return random.nextInt(4) == 0?new ScatteredPlantGenerator(Plants.TALL_GRASS):new ScatteredPlantGenerator(Plants.FERN);
   }

   @Override
   public void decorate(World2 worldIn, Random random, Vec3 pos) {
      super.decorate(worldIn, random, pos);
      int i = random.nextInt(16) + 8;
      int j = random.nextInt(16) + 8;
      // The precipitation height must be above zero, since nextInt throws on a non-positive bound.
      int k = random.nextInt(worldIn.getPrecipitationHeight(pos.add(i, 0, j)).getY() * 2);
      (new ScatteredBlockGenerator()).generate(worldIn, random, pos.add(i, k, j));
      WorldGenFlowers worldgenflowers = new WorldGenFlowers();

      // Each of the 50 attempts starts at y 128 with x and z offsets 8 to 23.
      for(int l = 0; l < 50; ++l) {
         int i1 = random.nextInt(16) + 8;
         int flag = 1;
         int j1 = random.nextInt(16) + 8;
         worldgenflowers.generate(worldIn, random, pos.add(i1, 128, j1));
      }

   }

}
