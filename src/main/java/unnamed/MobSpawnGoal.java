/*
 * Item use that removes one from the stack outside creative mode, plays a sound, spawns a
 * WanderingEntity on the server side only, and records the use in the item's usage statistic.
 */
package unnamed;

public class MobSpawnGoal extends EntryRegistry5 {
   private static final String sourceId = "CL_00000028";

   public MobSpawnGoal() {
      this.setAnchor(ItemKind.ENTRY_TEN);
   }

   /** Drawn with a glint. */
   public boolean resolveValue(ItemStack stack) {
      return true;
   }

   @Override
   public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
      // The stack shrinks by one unless the player is in creative mode.
      if (!widget.abilities.hidden) {
         --stack.count;
      }

      // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
      world.playSound((AbstractAnimatedWidget)widget, StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 0.5F, 0.4F / (EntryRegistry5.random.nextFloat() * 0.4F + 0.8F));
      if (!world.isClient) {
         world.addEntity(new WanderingEntity(world, widget));
      }

      widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
      return stack;
   }
}
