package unnamed;

import java.util.Random;

public abstract class AbstractPlantBlock extends AbstractGenerator2 {
   private static final String ID = "CL_00000399";

   public AbstractPlantBlock(boolean flag) {
      super(flag);
   }

   protected boolean isReplaceable(Box block) {
      // Uses reference equality, so only these exact blocks or either material qualify.
      return block.getMaterial() == Material.AIR || block.getMaterial() == Material.LEAVES || block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.LOG;
   }

   public void randomTick(World2 world, Random random, Vec3 pos) {}

   /** Called after the tree stood at pos; nothing by default. */
   public void postGenerate(World2 world, Random random, Vec3 pos) {}

   protected void setDirt(World2 world, Vec3 pos) {
      // Only positions not already holding dirt get dirt placed.
      if(world.getBlockState(pos).getBlock() != Blocks.DIRT) {
         this.place(world, pos, Blocks.DIRT);
      }

   }
}
