/*
 * An inventory slot subclass that refuses insertions and tallies the items removed from it. When
 * items are taken, it lets the item react to being crafted and, on the non-remote side, spawns
 * experience orbs at the owner worth that tally scaled by a per-item weight, then resets the
 * tally.
 */
package unnamed;

public class ExperienceOrb extends InventorySlot2 {
   private AbstractHighlightWidget owner;
   private int xpValue;
   private static final String LEGACY_ID = "CL_00002183";


   public ExperienceOrb(AbstractHighlightWidget owner, DoubleSequence inventory, int i, int i1, int i2) {
      super(inventory, i, i1, i2);
      this.owner = owner;
   }

   @Override
   public boolean isItemValid(ItemStack c) {
      // Always false, so nothing can be placed here.
      return false;
   }

   @Override
   public ItemStack decrStackSize(int i) {
      if(this.hasStack()) {
         // Counts only what can come out: asking for 10 from a stack of 3 adds 3.
         this.xpValue += Math.min(i, this.getStack().count);
      }

      return super.decrStackSize(i);
   }

   @Override
   public void onPickup(AbstractHighlightWidget c, ItemStack c1) {
      this.onTake(c1);
      super.onPickup(c, c1);
   }

   @Override
   protected void onCrafting(ItemStack c, int i) {
      this.xpValue += i;
      this.onTake(c);
   }

   @Override
   protected void onTake(ItemStack c) {
      c.getItem().onCrafted(c, this.owner.world, this.owner);
      // Orbs are spawned only when the world is not remote.
      if(!this.owner.world.isRemote) {
         int i = this.xpValue;
         float f = BiomeSpawnTable.getInstance().getWeight(c);
         if(f == 0.0F) {
            i = 0;
         } else if(f < 1.0F) {
            // scale the amount and round the fractional part up at random
            int i1 = MathUtil.floor(i * f);
            // For example, 5 with weight 0.3 gives 1.5, floored to 1 and raised to 2 half the
            // time; a weight of 1 or more leaves the amount unchanged.
            if(i1 < MathUtil.ceil(i * f) && Math.random() < i * f - i1) {
               ++i1;
            }

            i = i1;
         }

         while(i > 0) {
            // Each orb gets the value getValue picks, which is taken off the remainder.
            int i1 = ExperienceOrb2.getValue(i);
            i -= i1;
            this.owner.world.spawnEntity(new ExperienceOrb2(this.owner.world, this.owner.posX, this.owner.posY + 0.5D, this.owner.posZ + 0.5D, i1));
         }
      }

      // Reset on both sides, so the next take starts from zero.
      this.xpValue = 0;
      // Left out until the build has its sound events: a sound for two kinds of taken item.
      // if (c.getItem() == Result.ALLOW) {
      //    this.owner.playSound(SoundEvents.ENTITY_ITEM_PICKUP);
      // }
      // if (c.getItem() == Result.DENY) {
      //    this.owner.playSound(SoundEvents.ENTITY_EXPERIENCE_ORB_PICKUP);
      // }

   }
}
