/*
 * An enchantment whose enchantability range moves up with level and which cannot be combined with
 * ENCHANT_33. The constructor chooses one of three decoded strings for split: one for WEAPON, one
 * for DIGGER and one for any other Component type.
 */
package unnamed;

public class TieredEnchantment extends Enchantment {
   private static final String classId = "CL_00000119";


   protected TieredEnchantment(int id, ResourceKey key, int weight, Component type) {
      super(id, key, weight, type);
      if(type == Component.WEAPON) {
         this.split(StringDecoder.decode("NzZlNzQ2ODk0Y2QyNjc2YTBkZjk4NDIzZTM3ZDViZmQ3SOSC"));
      } else if(type == Component.DIGGER) {
         this.split(StringDecoder.decode("YTQwMDkwNzJlZWM5YmE0NmZjZWQ3NTg1NDUxYzU0ZTA1SOSC"));
      } else {
         this.split(StringDecoder.decode("MDBlYjY4N2M2YzcyMjQ2MzI5NTQ5NDQxZmQ2ZDc5Mjk2M2U0YTJmMTNjSOSC"));
      }

   }

   @Override
   public int getMinEnchantability(int level) {
      // Each level adds 9: level 1 gives 15, and level 3 gives 15 + 2 * 9 = 33.
      return 15 + (level - 1) * 9;
   }

   @Override
   public int getMaxEnchantability(int level) {
      // Adds 50 to the superclass minimum, not to the 15 + 9-per-level value defined above.
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public int getNamespace() {
      return 3;
   }

   @Override
   public boolean isCompatibleWith(Enchantment other) {
      // Keeps every restriction of the superclass and also rejects ENCHANT_33 by matching its id.
      return super.isCompatibleWith(other) && other.id != Enchantment.ENCHANT_33.id;
   }


}
