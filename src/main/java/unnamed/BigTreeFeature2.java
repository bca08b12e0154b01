package unnamed;

import java.util.Random;

public class BigTreeFeature2 extends Biome {
   private AbstractGenerator2 trunkGenerator = new BlobFeature(Blocks.OAK_LOG.getDefaultState().withProperty(BlockLog.AXIS, Axis.Y), 9);
   private TreeGenerator3 smallTreeGenerator = new TreeGenerator3(false);
   private int airStateId = 0;
   private int logStateId = 1;
   private int leavesStateId = 2;
   /**
    * Mode flag: air by default, log when built with applyVariant, leaves after configure2.
    */
   private int currentStateId = airStateId;

   protected BigTreeFeature2(int maxGeneratedHeight, boolean applyVariant) {
      super(maxGeneratedHeight);
      if (applyVariant) {
         this.config.minHeight = 3;
         this.currentStateId = logStateId;
      }
   }
   
   @Override
   public AbstractPlantBlock randomPlant(Random random){
	   // nextInt(3) > 0 gives the small tree generator two times in three.
	   return random.nextInt(3) > 0 ? smallTreeGenerator : super.randomPlant(random);
   }

   @Override
   public void placeTree(World2 world, Random random, Vec3 pos) {
      super.placeTree(world, random, pos);
      // Between 3 and 8 grass attempts.
      int count = 3 + random.nextInt(6);

      for(int i = 0; i < count; ++i) {
         // Offsets stay within the 16x16 column; height is 4 to 31 above pos.
         Vec3 blockPos = pos.add(random.nextInt(16), random.nextInt(28) + 4, random.nextInt(16));
         // Only air is replaced, so a spot that is already occupied just loses that attempt.
         if (world.getBlockState(blockPos).getBlock() == Blocks.AIR) {
            world.setBlockState(blockPos, Blocks.GRASS.getDefaultState(), 2);
         }
      }

      for(int i = 0; i < 7; ++i) {
         int x = random.nextInt(16);
         int y = random.nextInt(64);
         int z = random.nextInt(16);
         this.trunkGenerator.generate(world, random, pos.add(x, y, z));
      }

   }

   @Override
   public void placeBranch(World2 world, Random random, BlockStorage storage, int x, int z, double noise) {
      // pick the surface and filler states for this column, then fill it
      this.topBlockState = Blocks.LOG.getDefaultState();
      this.fillerBlockState = Blocks.DIRT.getDefaultState();
      // Leaves only in leaves mode and only where noise lies outside -1..2.
      if ((noise < -1.0D || noise > 2.0D) && this.currentStateId == this.leavesStateId) {
         this.topBlockState = Blocks.LEAVES.getDefaultState();
         this.fillerBlockState = Blocks.LEAVES.getDefaultState();
      } else if (noise > 1.0D && this.currentStateId != this.logStateId) {
         // Reached in air or leaves mode when noise is above 1, including 1 to 2 in leaves mode.
         this.topBlockState = Blocks.AIR.getDefaultState();
         this.fillerBlockState = Blocks.AIR.getDefaultState();
      }

      this.fillColumn(world, random, storage, x, z, noise);
   }

   
  
   private BigTreeFeature2 configure2(Biome parentTree) {
	      this.currentStateId = this.leavesStateId;
	      this.setTrunk(parentTree.trunk, true);
	      this.setName(parentTree.name + StringDecoder.decode("NzRlMTU4NDc1YjBmZTk5YWZkNzcxY2Q1MWYyNGRmZGQzMTVlSOSC"));
	      this.setDimensions(new Dimensions(parentTree.width, parentTree.height));
	      this.setBlocks(parentTree.primaryBlock, parentTree.secondaryBlock);
	      return this;
	   }

   @Override
	protected Biome copyWithHeight(int newHeight) {
		// Built with applyVariant false, then configure2 switches the copy to leaves mode.
		return new BigTreeFeature2(newHeight, false).configure2(this);
	}
   
   private static final String ID = "CL_00000168";
}
