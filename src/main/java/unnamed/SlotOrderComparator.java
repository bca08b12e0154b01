package unnamed;

import java.util.Comparator;

class SlotOrderComparator implements Comparator {
   private static final String __OBFID = "CL_00000728";
   final PageScreen pageScreen;
   final SlotGridLayout slotGridLayout;

   SlotOrderComparator(SlotGridLayout layout, PageScreen screen) {
      this.slotGridLayout = layout;
      this.pageScreen = screen;
   }

   /**
    * Orders entries by the stored value of the key for the selected sort column, falling back to
    * slot index so unequal entries never compare as equal.
    */
   public int compareSlots(VariantEntry first, VariantEntry second) {
      int firstIndex = SlotMath.toIndex(first.getElement());
      int secondIndex = SlotMath.toIndex(second.getElement());
      RegistryKey firstKey = null;
      RegistryKey secondKey = null;
      if (this.slotGridLayout.sortColumn == 0) {
         firstKey = RegistryKeys.primaryKeys[firstIndex];
         secondKey = RegistryKeys.primaryKeys[secondIndex];
      } else if (this.slotGridLayout.sortColumn == 1) {
         firstKey = RegistryKeys.secondaryKeys[firstIndex];
         secondKey = RegistryKeys.secondaryKeys[secondIndex];
      } else if (this.slotGridLayout.sortColumn == 2) {
         firstKey = RegistryKeys.tertiaryKeys[firstIndex];
         secondKey = RegistryKeys.tertiaryKeys[secondIndex];
      }

      // Skipped when both keys are null or sortColumn is outside 0 to 2, leaving plain index
      // order.
      if (firstKey != null || secondKey != null) {
         // entries without a key sort after those that have one
         if (firstKey == null) {
            return 1;
         }

         if (secondKey == null) {
            return -1;
         }

         int firstValue = this.slotGridLayout.parent.valueStore.getValue(firstKey);
         int secondValue = this.slotGridLayout.parent.valueStore.getValue(secondKey);
         if (firstValue != secondValue) {
            // sortDirection scales the difference, so a negative direction reverses the value
            // order.
            return (firstValue - secondValue) * this.slotGridLayout.sortDirection;
         }
      }

      // Index order is never affected by sortDirection.
      return firstIndex - secondIndex;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareSlots((VariantEntry)first, (VariantEntry)second);
   }
}
