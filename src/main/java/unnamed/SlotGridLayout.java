/*
 * Builds a scrollable list of VariantTable entries, keeping an entry only when the screen's
 * entryMap counts it, or its category's primary or secondary icon, above zero. Each row draws a
 * category panel plus three labels at x+115, x+165 and x+215. The header draws one box per column,
 * and a SlotOrderComparator is attached for ordering.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;

class SlotGridLayout extends ScrollableList {
   private static final String CLASS_ID = "CL_00000727";
   final PageScreen screen;

   public SlotGridLayout(PageScreen screen, AppBootstrap bootstrap) {
      super(screen, bootstrap);
      this.screen = screen;
      this.entries = Lists.newArrayList();
      Iterator iterator = VariantTable.ENTRIES.iterator();

      // keep only entries that the sorter ranks above zero, directly or through one of their icons
      while (iterator.hasNext()) {
         VariantEntry entry = (VariantEntry)iterator.next();
         boolean visible = false;
         // The category id indexes both icon arrays. The null checks skip categories without that
         // icon, so countOf never receives a null.
         int registryId = EntryRegistry5.getId(entry.getCategory());
         if (screen.entryMap.countOf(entry) > 0) {
            visible = true;
         } else if (VariantTable.PRIMARY_ICONS[registryId] != null && screen.entryMap.countOf(VariantTable.PRIMARY_ICONS[registryId]) > 0) {
            visible = true;
         } else if (VariantTable.SECONDARY_ICONS[registryId] != null && screen.entryMap.countOf(VariantTable.SECONDARY_ICONS[registryId]) > 0) {
            visible = true;
         }

         if (visible) {
            this.entries.add(entry);
         }
      }

      this.comparator = new SlotOrderComparator(this, screen);
   }

   @Override
   protected void drawBackground(int x, int y, IdRegistry idRegistry) {
      super.drawBackground(x, y, idRegistry);
      // the pressed column box is drawn shifted by one pixel
      if (this.pressedIndex == 0) {
         // Each box starts 18 pixels left of its column's label; for example, the first box starts
         // at x+97, or at x+98, y+2 when pressed.
         this.screen.drawBox(x + 115 - 18 + 1, y + 1 + 1, 72, 18);
      } else {
         this.screen.drawBox(x + 115 - 18, y + 1, 72, 18);
      }

      // Each column is tested separately, so a pressedIndex outside 0 to 2 draws all three boxes
      // unpressed.
      if (this.pressedIndex == 1) {
         this.screen.drawBox(x + 165 - 18 + 1, y + 1 + 1, 18, 18);
      } else {
         this.screen.drawBox(x + 165 - 18, y + 1, 18, 18);
      }

      if (this.pressedIndex == 2) {
         this.screen.drawBox(x + 215 - 18 + 1, y + 1 + 1, 36, 18);
      } else {
         this.screen.drawBox(x + 215 - 18, y + 1, 36, 18);
      }

   }

   @Override
   protected void renderEntry(int index, int x, int y, int slotHeight, int mouseX, int mouseY) {
      VariantEntry entry = this.getEntry(index);
      EntryRegistry5 registry = entry.getCategory();
      this.screen.drawPanel(x + 40, y, registry);
      int registryId = EntryRegistry5.getId(registry);
      // The flag alternates by row: even indexes pass true and odd indexes pass false.
      this.drawLabel(VariantTable.PRIMARY_ICONS[registryId], x + 115, y, index % 2 == 0);
      this.drawLabel(VariantTable.SECONDARY_ICONS[registryId], x + 165, y, index % 2 == 0);
      this.drawLabel(entry, x + 215, y, index % 2 == 0);
   }

   @Override
   protected String getEntryName(int column) {
      // Column 1 and column 2 each have their own name; any other value, including 0, falls
      // through to the last string.
      return column == 1 ? StringDecoder.decode("N2RlZGI1YjE0NDE0ZjNlOGVmZThlNDkxNTNmYTc2Yzg2ODQ3NGM2NTE1YjlkSOSC") : (column == 2 ? StringDecoder.decode("ZWU2MjFlMDUxMzRlYWFmMmZiNGVmZTQyMjhhMzgxYzkyMmExMjRiYzhhY2U4SOSC") : StringDecoder.decode("MjEyZmQwOTAzNWY4ZTBkZDJkOGFmZTQwYTcxOTI4OWUxSOSC"));
   }
}
