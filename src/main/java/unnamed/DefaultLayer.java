package unnamed;

import java.util.Random;

public class DefaultLayer extends Biome {
   private static final String CLASS_ID = "CL_00000187";

   public DefaultLayer(int id) {
      super(id);
      // The inherited lists are emptied first, so the TypedSlot below is the only slot.
      this.monsterList.clear();
      this.creatureList.clear();
      this.waterCreatureList.clear();
      this.ambientList.clear();
      this.slots.add(new TypedSlot(ConfidenceCheck.class, 10, 4, 4));
      this.topBlock = Blocks.DIRT.getDefaultState(); // chosen for this build
      this.fillerBlock = Blocks.DIRT.getDefaultState(); // chosen for this build
      // this.decor = new RandomArcDecor(); (excluded yet)
   }

   /** Its own features only (as RandomArcDecor above): a spike (LakeFeature) on the ground in one chunk in five; none of the shared ones grow here. */
   @Override
   public void decorate(World2 world, Random random, Vec3 pos) {
      if (random.nextInt(5) == 0) {
         int x = random.nextInt(16) + 8;
         int z = random.nextInt(16) + 8;
         new LakeFeature(Blocks.STONE).generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
      }
   }

   /** No shared ore veins either. */
   @Override
   public void decorateOres(World2 world, Random random, Vec3 pos, SettingsCopy settings) {
   }

   public int getOpacity(float value) {
      // Zero for every input.
      return 0;
   }
}
