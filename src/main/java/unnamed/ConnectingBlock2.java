/*
 * Handles using this item on a block: it traces a hit from the user, and when the hit lands on a
 * block with FILL_SOURCE material that the user can reach and act on, one item is used up and a
 * filled item results.
 */
package unnamed;

public class ConnectingBlock2 extends EntryRegistry5 {
   private static final String REGISTRY_NAME = "CL_00001776";

   public ConnectingBlock2() {
      this.setAnchor(Anchors.DEFAULT);
   }

   @Override
   public ItemStack onUse(ItemStack stack, World2 world, AbstractHighlightWidget user) {
      Payload hit = this.computeRotatedBox(world, user, true);
      if (hit == null) {
         return stack;
      } else {
         if (hit.settings == SettingsKind.BLOCK) {
            Vec3 pos = hit.getSettings();
            if (!world.canReach(user, pos)) {
               return stack;
            }

            // Permission is checked at the neighbouring position on the struck face, not at the
            // hit block itself.
            if (!user.canUse(pos.offset(hit.face), hit.face, stack)) {
               return stack;
            }

            if (world.getBlockState(pos).getBlock().getMaterial() == BlockMaterial.FILL_SOURCE) {
               --stack.count;
               user.setItem(ItemUseRecords.BY_ID[EntryRegistry5.getId(this)]);
               // With a stack of one, count drops to zero, so the whole stack is replaced by a
               // filled item.
               if (stack.count <= 0) {
                  return new ItemStack(ItemTypes.FILLED);
               }

               if (!user.inventory.canInsert(new ItemStack(ItemTypes.FILLED))) {
                  user.insert(new ItemStack(ItemTypes.FILLED, 1, 0), false);
               }
            }
         }

         return stack;
      }
   }
}
