/*
 * Sorts VariantEntry objects for a slot grid by a count looked up in the screen's entry map. The
 * layout's selected index chooses which key table maps each category id to a key, and its sort
 * order sets the direction. Entries with equal counts, or with no key on either side, fall back to
 * category id order.
 */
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

   public int compareSlots(VariantEntry first, VariantEntry second) {
      int firstIndex = EntryRegistry5.getId(first.getCategory());
      int secondIndex = EntryRegistry5.getId(second.getCategory());
      RegistryKey firstKey = null;
      RegistryKey secondKey = null;
      // Only indexes 0, 1 and 2 pick a table; any other value leaves both keys null, so only ids
      // decide.
      if (this.slotGridLayout.selectedIndex == 0) {
         firstKey = VariantTable.PRIMARY_ICONS[firstIndex];
         secondKey = VariantTable.PRIMARY_ICONS[secondIndex];
      } else if (this.slotGridLayout.selectedIndex == 1) {
         firstKey = VariantTable.SECONDARY_ICONS[firstIndex];
         secondKey = VariantTable.SECONDARY_ICONS[secondIndex];
      } else if (this.slotGridLayout.selectedIndex == 2) {
         firstKey = Stats.BLOCK_MINED[firstIndex];
         secondKey = Stats.BLOCK_MINED[secondIndex];
      }

      if (firstKey != null || secondKey != null) {
         // entries without a key sort after those that have one
         if (firstKey == null) {
            return 1;
         }

         if (secondKey == null) {
            return -1;
         }

         int firstValue = this.slotGridLayout.screen.entryMap.countOf(firstKey);
         int secondValue = this.slotGridLayout.screen.entryMap.countOf(secondKey);
         if (firstValue != secondValue) {
            // For example, counts 5 and 3 with sort order -1 give -2, placing the first entry
            // before the second.
            return (firstValue - secondValue) * this.slotGridLayout.sortOrder;
         }
      }

      // For example, ids 4 and 7 give -3.
      return firstIndex - secondIndex;
   }

   @Override
   public int compare(Object first, Object second) {
      // Arguments that are not VariantEntry instances raise ClassCastException.
      return this.compareSlots((VariantEntry)first, (VariantEntry)second);
   }
}
