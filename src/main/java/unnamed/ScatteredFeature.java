/*
 * Places an item as an entity in a space two blocks tall. canPlace picks the target position from
 * the clicked block and face, and requires that block and the one above it to be air or
 * replaceable and free of entities. On the server it then clears both blocks and spawns an
 * AnimationStep that faces away from the placer, with randomized states and with stack NBT copied
 * from one key. One item is consumed.
 */
package unnamed;

import java.util.Random;

public class ScatteredFeature extends EntryRegistry5 {
   private static final String classId = "CL_00002182";

   public ScatteredFeature() {
      this.setAnchor(Anchor.DEFAULT);
   }

   @Override
   public boolean canPlace(ItemStack stack, AbstractHighlightWidget widget, World2 world, Vec3 side, Direction face, float hitX, float hitY, float hitZ) {
      // Placement against the bottom face of a block is refused.
      if (face == Direction.DOWN) {
         return false;
      } else {
         boolean replaceable = world.getBlockState(side).getBlock().isReplaceable(world, side);
         // A replaceable clicked block is used directly; otherwise the neighbor on the clicked
         // face is the target.
         Vec3 pos = !replaceable ? side.offset(face) : side;
         if (!widget.canMergeInto(pos, face, stack)) {
            return false;
         } else {
            Vec3 above = pos.above();
            // Non-short-circuit | evaluates both checks, and an occupied block at either height
            // blocks placement.
            boolean result = (!world.isAir(pos) && !world.getBlockState(pos).getBlock().isReplaceable(world, pos))
                  | (!world.isAir(above) && !world.getBlockState(above).getBlock().isReplaceable(world, above));
            if (result) {
               return false;
            } else {
               double x = pos.getX();
               double y = pos.getY();
               double z = pos.getZ();

               // The box is one block wide and two tall from the base corner, covering pos and
               // above.
               if (world.getEntities((AbstractAnimatedWidget)null, Box.of(x, y, z, x + 1.0D, y + 2.0D, z + 1.0D)).size() > 0) {
                  return false;
               } else {
                  // Block removal and spawning run only off the client, but the item count drops
                  // on both sides.
                  if (!world.isClientSide) {
                     world.removeBlock(pos);
                     world.removeBlock(above);
                     // Spawned at the block's horizontal center. For example, yaw 100 wraps to
                     // -80, and (-80+22.5)/45 ≈ -1.28, which floors to -2, giving a facing of -90.
                     AnimationStep step = new AnimationStep(world, x + 0.5D, y, z + 0.5D);
                     // facing is snapped to the nearest 45 degrees, opposite to the placer's yaw
                     step.setBounds(x + 0.5D, y, z + 0.5D, MathUtil.floor((MathUtil.wrapDegrees(widget.yaw - 180.0F) + 22.5F) / 45.0F) * 45.0F, 0.0F);
                     this.scatterAround(step, world.random);
                     NbtCompound NBTTagCompound = stack.getNbt();

                     // The stack's compound under this key is copied into a fresh compound, which
                     // the step gets both as NBT and as block entity data.
                     if (NBTTagCompound != null && NBTTagCompound.hasKey(StringDecoder.decode("MGRkZWE4N2Q2OTc4NDI2N2Y0NDNmZDc1ODA5ZjFjNDc5OGJkMzY0SOSC"), 10)) {
                        NbtCompound NBTTagCompound1 = new NbtCompound();
                        step.setNbt(NBTTagCompound1);
                        NBTTagCompound1.putAll(NBTTagCompound.getCompound(StringDecoder.decode("MGRkZWE4N2Q2OTc4NDI2N2Y0NDNmZDc1ODA5ZjFjNDc5OGJkMzY0SOSC")));
                        step.setBlockEntityData(NBTTagCompound1);
                     }
                     
                     world.spawnEntity(step);
                  }

                  stack.count--;
                  return true;
               }
            }
         }

      }
   }

   /**
    * StateA gains a random X offset in [0,5) and a Y offset in [-10,10). StateB gains a Y offset
    * in [-5,5). Z is left unchanged in both.
    */
   private void scatterAround(AnimationStep step, Random random) {
      FloatTriple stateA = step.getStateA();
      float offsetX = random.nextFloat() * 5.0F;
      float offsetY = random.nextFloat() * 20.0F - 10.0F;
      step.setStateA(new FloatTriple(stateA.getX() + offsetX, stateA.getY() + offsetY, stateA.getZ()));
      FloatTriple stateB = step.getStateB();
      float offsetB = random.nextFloat() * 10.0F - 5.0F;
      step.setStateB(new FloatTriple(stateB.getX(), stateB.getY() + offsetB, stateB.getZ()));
   }
}
