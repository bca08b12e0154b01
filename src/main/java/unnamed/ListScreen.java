/*
 * Shows a label above lines split from the element collection's title, plus one item; key code 1,
 * or a state-0 item passed to removeItem, opens the parent panel. init must run before applyToAll
 * can draw entries, which stay null until then and are skipped.
 */
package unnamed;

import java.util.List;

public class ListScreen extends PanelLayout {
   private String label;
   private ElementCollection elements;
   private List entries;
   private final PanelLayout panel;
   private static final String id = "CL_00002145";

   public ListScreen(PanelLayout panel, String s, ElementCollection elements) {
      this.panel = panel;
      this.label = PanelLayout.createProfile(s);
      this.elements = elements;
   }

   @Override
   public void init() {
      update();
      addItem(PanelLayout.createItem(0,
                     getWidth() / 2 - 100,
                     getHeight() / 4 + 120 + 12,
                     PanelLayout.createProfile(StringDecoder.decode("Njg5NmM5NTdjODQ2MTRiYWE1NWYyOTFiNTNkZDFhNzlmZDk3NWVhNGJmSOSC"))));
      // The split width is the screen width minus 50, so a 400-wide screen splits lines at 350.
      this.entries = listEntries(elements.getTitle(), getWidth() - 50);
   }

   @Override
   public void onKey(char c, int i) {
      if (i == 1) {
         ScreenNavigator.open(panel);
      }
   }

   @Override
   public void removeItem(TextWidget c) {
      if (c.getState() == 0) {
         ScreenNavigator.open(panel);
      }
   }

   @Override
   public void applyToAll(int i, int i1, float f) {
      refreshHelper();
      saveEntry(label, getWidth() / 2, getHeight() / 2 - 50, 11184810);
      // Entries start 20 below the label, and each one moves down by getRowHeight.
      int i2 = getHeight() / 2 - 30;
      if (entries != null) {
         for (String entry : (List<String>) entries) {
            saveEntry(entry, getWidth() / 2, i2, 16777215);
            i2 += getRowHeight();
         }
      }
      super.applyToAll(i, i1, f);
   }
}
