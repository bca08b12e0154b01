/*
 * A goal that can fire, with a one-in-twenty chance per canUse call, only while the registry holds
 * the decoded entry and the level's type kind is Shapes.EMPTY. When detached, it picks a random
 * block near the entity's position and, if that block's box is in ConfidenceCheck.ALLOWED, hands
 * the old state to writeValue and places Blocks.logger's default state there.
 */
package unnamed;

import java.util.Random;

class WanderGoal2 extends AbstractSlot2 {
   private ConfidenceCheck world;
   private static final String CLASS_ID = "CL_00002220";

   WanderGoal2(ConfidenceCheck confidence) {
      super();
      this.world = confidence;
   }

   @Override
   public boolean canUse() {
      if (this.world.check.getRegistry().contains(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
         if (this.world.getLevel().getType().getKind() != Shapes.EMPTY) {
            return false;
         } else {
            // nextInt(20) yields 0 to 19, so this returns true on average once in twenty calls.
            return this.world.getRandom().nextInt(20) == 0;
         }
      } else {
         return false;
      }
   }

   @Override
   public void onDetach() {
      Random random = this.world.getRandom();
      World2 level = this.world.check;
      // pick a random block position around the entity
      int x = MathUtil.floor(this.world.posX - 2.0D + random.nextDouble() * 4.0D);
      int y = MathUtil.floor(this.world.posY + random.nextDouble() * 3.0D);
      int z = MathUtil.floor(this.world.posZ - 2.0D + random.nextDouble() * 4.0D);
      Vec3 pos = new Vec3(x, y, z);
      KeyedStore state = level.getState(pos);
      Box box = state.getBox();
      if (ConfidenceCheck.ALLOWED.contains(box)) {
         // The old state is passed on before setBlock overwrites it.
         this.world.writeValue(state);
         level.setBlock(pos, Blocks.logger.getDefaultState());
      }

   }
}
