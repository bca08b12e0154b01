package unnamed;

public class RowLayout extends Enchantment {
   private static final String CLASS_ID = "CL_00000101";

   public RowLayout(int rarity, ResourceKey weight, int slot) {
      super(rarity, weight, slot, Component.BOW);
      this.split(StringDecoder.decode("NWYyZjhiZGFlYmQ1ZGI3Y2MxOWU0M2U5ZjRhNzYzOWQ2ZTFjMmIxYjY3NTA1SOSC"));
   }

   /**+
    * Returns the minimal value of enchantability needed on the
    * enchantment level passed.
    */
   @Override
   public int getMinEnchantability(int weight) {
      // Each level adds 20: level 1 needs 12, level 2 needs 32.
      return 12 + (weight - 1) * 20;
   }

   /**+
    * Returns the maximum value of enchantability needed on the
    * enchantment level passed.
    */
   @Override
   public int getMaxEnchantability(int weight) {
      // A fixed window of 25, so level 1 accepts 12 to 37.
      return this.getMinEnchantability(weight) + 25;
   }

   @Override
   public int getNamespace() {
      return 2;
   }
}
