package unnamed;

import java.util.Random;

public abstract class AbstractPlantBlock extends AbstractGenerator2 {
   private static final String ID = "CL_00000399";

   public AbstractPlantBlock(boolean flag) {
      super(flag);
   }

   protected boolean canPlantOn(Box block) {
      // Uses reference equality, so only these exact PlantType instances or either material
      // qualify.
      return block.getMaterial() == Material.MATERIAL_A || block.getMaterial() == Material.MATERIAL_B || block == PlantType.TYPE_A || block == PlantType.TYPE_B || block == PlantType.TYPE_C || block == PlantType.TYPE_D || block == PlantType.TYPE_E || block == PlantType.TYPE_F;
   }

   public void randomTick(World2 world, Random random, Vec3 pos) {}

   protected void checkSurvival(World2 world, Vec3 pos) {
      // Only positions not already holding TYPE_B reach dropPlant, with TYPE_B's drop.
      if(world.getBlockState(pos).getBlock() != PlantType.TYPE_B) {
         this.dropPlant(world, pos, PlantType.TYPE_B.getDrop());
      }

   }
}
