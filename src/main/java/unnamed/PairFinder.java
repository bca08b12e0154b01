/*
 * Matches a crafting grid that holds only banners: exactly two stacks with equal item ids, one
 * with a count above zero and one without. The result is a copy of the counted stack at count one.
 * The remaining items give back container items, or a count-one copy of each tagged stack with a
 * count, so that stack survives crafting.
 */
package unnamed;

class PairFinder implements ElementFinder {
   private static final String classId = "CL_00002157";

   private PairFinder() {
   }

   @Override
   public boolean matches(SlotArray slotarray, World2 world) {
      ItemStack is = null;
      ItemStack p = null;
      int i = 0;

      while(true) {
         ItemStack current;
         while(i < slotarray.size()) {
            current = slotarray.get(i);
            if(current != null) {
               if(current.getItem() != Items.banner) {
                  return false;
               }

               // Once both stacks are found, any further non-empty slot fails the match.
               if(is == null || p == null) {
                  int itemId = ItemUtils.getItemId(current);
                  boolean hasCount = ItemUtils.getCount(current) > 0;
                  // With the counted stack already found, this one must have no count and the same
                  // id; the branch below mirrors this for the other order.
                  if(is != null) {
                     if(hasCount) {
                        return false;
                     }

                     if(itemId != ItemUtils.getItemId(is)) {
                        return false;
                     }

                     p = current;
                  } else if(p != null) {
                     if(!hasCount) {
                        return false;
                     }

                     if(itemId != ItemUtils.getItemId(p)) {
                        return false;
                     }

                     is = current;
                  } else if(hasCount) {
                     is = current;
                  } else {
                     p = current;
                  }
               } else {
                  return false;
               }
            }

            ++i;
         }

         // An empty grid or a single banner leaves one of the two unset, so it does not match.
         return is != null && p != null;
      }
   }

   @Override
   public ItemStack getCraftingResult(SlotArray slotarray) {
      for(int i = 0; i < slotarray.size(); ++i) {
         ItemStack is = slotarray.get(i);
         // Slot order decides which stack is copied: the first with a count above zero, so a stack
         // of 3 gives a result of count 1.
         if(is != null && ItemUtils.getCount(is) > 0) {
            ItemStack ret = is.copy();
            ret.count = 1;
            return ret;
         }
      }

      return null;
   }

   @Override
   public int getRecipeSize() {
      return 2;
   }

   @Override
   public ItemStack[] getRemainingItems(SlotArray slotarray) {
      ItemStack[] ret = new ItemStack[slotarray.size()];

      for(int i = 0; i < ret.length; ++i) {
         ItemStack is = slotarray.get(i);
         if(is != null) {
            // Container items take priority over the tagged copy, and every other slot stays null.
            if(is.getItem().hasContainerItem()) {
               ret[i] = new ItemStack(is.getItem().getContainerItem());
            } else if(is.hasTag() && ItemUtils.getCount(is) > 0) {
               ret[i] = is.copy();
               ret[i].count = 1;
            }
         }
      }

      return ret;
   }

   @Override
   public ItemStack getRecipeOutput() {
      return null;
   }

   PairFinder(Object object) {
      this();
   }

}
