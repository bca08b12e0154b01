/*
 * A biome variant whose mode field picks among three behaviours: default, log mode (set by the
 * constructor flag, with three trees per chunk) and leaves mode (set on mutations). pickTree,
 * decorate and buildColumn each add to the superclass behaviour and then defer to it. decorate
 * places extra grass blocks and blob features after the parent's decoration. buildColumn picks the
 * surface and filler states from noise and mode before building. createMutation makes a
 * leaves-mode copy that takes colour, height and climate from this biome.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature2 extends Biome {
   private AbstractGenerator2 trunkGenerator = new BlobFeature(Blocks.LOG.getStateFromMeta(4), 9, BlockMatcher.forBlock(Blocks.STONE)); // upright log (axis bits 4) veins in stone
   private TreeGenerator3 smallTreeGenerator = new TreeGenerator3(false);
   private int airStateId = 0;
   private int logStateId = 1;
   private int leavesStateId = 2;
   /**
    * Mode starts as the air id; only the constructor flag or configure2 changes it.
    */
   private int currentStateId = airStateId;

   protected BigTreeFeature2(int maxGeneratedHeight, boolean applyVariant) {
      super(maxGeneratedHeight);
      if (applyVariant) {
         this.treesPerChunk = 3;
         this.currentStateId = logStateId;
      }
   }
   
   @Override
   public AbstractPlantBlock pickTree(Random random){
	   // nextInt(3) > 0 holds for 1 or 2, so the small generator is picked two times in three.
	   return random.nextInt(3) > 0 ? smallTreeGenerator : super.pickTree(random);
   }

   @Override
   public void decorate(World2 world, Random random, Vec3 pos) {
      super.decorate(world, random, pos);
      int count = 3 + random.nextInt(6);

      for(int i = 0; i < count; ++i) {
         // The y offset runs from 4 to 31, and only air positions are replaced, so existing blocks
         // are kept.
         Vec3 blockPos = pos.add(random.nextInt(16), random.nextInt(28) + 4, random.nextInt(16));
         if (world.getBlockState(blockPos).getBlock() == Blocks.AIR) {
            world.setBlockState(blockPos, Blocks.GRASS.getDefaultState(), 2);
         }
      }

      // Seven blob attempts per call, at y offsets 0 to 63.
      for(int i = 0; i < 7; ++i) {
         int x = random.nextInt(16);
         int y = random.nextInt(64);
         int z = random.nextInt(16);
         this.trunkGenerator.generate(world, random, pos.add(x, y, z));
      }

   }

   @Override
   public void buildColumn(World2 world, Random random, BlockStorage storage, int x, int z, double noise) {
      // pick the surface and filler states for this column, then fill it
      // grass over dirt; gravel in leaves mode, bare stone on high noise; chosen for this build
      this.topBlock = Blocks.GRASS.getDefaultState();
      this.fillerBlock = Blocks.DIRT.getDefaultState();
      // Example: noise 1.5 in leaves mode fails the first test but passes the second, giving
      // stone. In log mode, no noise value changes the grass and dirt.
      if ((noise < -1.0D || noise > 2.0D) && this.currentStateId == this.leavesStateId) {
         this.topBlock = Blocks.GRAVEL.getDefaultState();
         this.fillerBlock = Blocks.GRAVEL.getDefaultState();
      } else if (noise > 1.0D && this.currentStateId != this.logStateId) {
         this.topBlock = Blocks.STONE.getDefaultState();
         this.fillerBlock = Blocks.STONE.getDefaultState();
      }

      super.buildColumn(world, random, storage, x, z, noise);
   }

   
  
   /**
    * Changes this instance in place and returns it so it can be chained after the constructor.
    */
   private BigTreeFeature2 configure2(Biome parentTree) {
	      this.currentStateId = this.leavesStateId;
	      this.setColor(parentTree.color, true);
	      this.setName(parentTree.name + StringDecoder.decode("NzRlMTU4NDc1YjBmZTk5YWZkNzcxY2Q1MWYyNGRmZGQzMTVlSOSC"));
	      this.setHeight(parentTree.baseHeight, parentTree.heightVariation);
	      this.setClimate(parentTree.temperature, parentTree.rainfall);
	      return this;
	   }

   @Override
	protected Biome createMutation() {
		// The mutation's id is this id plus 128. It passes false, so the mutation keeps the
		// default tree count, and configure2 then switches it to leaves mode.
		return new BigTreeFeature2(this.biomeId + 128, false).configure2(this);
	}
   
   private static final String ID = "CL_00000168";
}
