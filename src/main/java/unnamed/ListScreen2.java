/*
 * Shows a sorted list of stored entries and lets the user act on the selected one through a row of
 * buttons. init loads the entries from the client's storage, builds the list widget and then the
 * buttons, and actionPerformed sends each button id to its action. Deleting goes through a
 * ConfirmScreen made by createEntry: actionPerformed sets pendingUpdate, and the screen's answer
 * comes back through update, which deletes the entry, reloads the list and shows this screen
 * again. selectedIndex is -1 until a row is chosen and is reset on every reload.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListScreen2 extends Screen implements Listener4 {
   private static final Logger LOGGER = LogManager.getLogger();
   final DateFormat dateFormat;
   protected Screen parent;
   protected String title;
   private boolean populating;
   /**
    * Index into entries; -1 means no row is selected.
    */
   int selectedIndex;
   /**
    * Raw list whose elements are cast to RangeKey when read; it is sorted in place by
    * buildEntries.
    */
   List entries;
   private RecipeListWidget recipeList;
   String subtitle;
   String footerText;
   String[] labels;
   private boolean pendingUpdate;
   Button moveDownButton;
   Button moveUpButton;
   Button okButton;
   Button removeButton;
   private static final String CL_00000711 = "CL_00000711";

   public ListScreen2(Screen var1) {
      this.dateFormat = new SimpleDateFormat();
      this.title = StringDecoder.decode("YjRkZjkwOTNiNmU5MzY5YTJlMGIzZjNmMDBjYzE5YmMzYWI0SOSC");
      this.labels = new String[4];
      this.parent = var1;
   }

   @Override
   public void init() {
      // Replaces the placeholder title set in the constructor, so the title is translated only
      // once init runs.
      this.title = Messages.translate(StringDecoder.decode("NjNjYjU3YzYyZGY3YmMyMWMyZDZmZmVmNTU3MzdjZjg2OWM0ZWQzSOSC"));

      try {
         this.buildEntries();
      } catch (AppException var2) {
         LOGGER.error(StringDecoder.decode("MjRiNGRiZDViNDJhOWM4MDZlNTRlMjBhOGVmOGI3MzFjSOSC"), var2);
         // On a load failure the screen gives way to a message screen and returns early, so no
         // list widget or buttons are created.
         this.mc.displayGuiScreen(new ButtonScreen2(StringDecoder.decode("MWZkMjc0ODNmMTIyMDJkMThlYzQ0YzZhNTBmODg3MjA0MDA2SOSC"), var2.getMessage()));
         return;
      }

      this.subtitle = Messages.translate(StringDecoder.decode("NTQ1MTU1MjYyZjE3NDBlOGU2NDA4MGYzNmE2ZTcxY2I3MzhiZDkwODQ2ZGQ0SOSC"));
      this.footerText = Messages.translate(StringDecoder.decode("Njg0NWMzZDA4NTg1MjhkMTgxYTAxYjBkM2YzMzA4YzEyOTk3ZjU3MGQ2YzFlSOSC"));
      // Each slot is indexed by a GameType id, so those ids must lie between 0 and 3 to fit the
      // four-element array.
      this.labels[GameType.FIRST.getId()] = Messages.translate(StringDecoder.decode("NTY2YjRiMjMyZjJiYzFkNmM2MmRhOTM0Y2Y4ODQxNjU2YmE2NDQ1SOSC"));
      this.labels[GameType.SECOND.getId()] = Messages.translate(StringDecoder.decode("MmZhYTMyOWY1NDQ1ZTZlNjk5MTJmYTMwODY1ZDkwNzNhNzk3ZWVlMDQxSOSC"));
      this.labels[GameType.THIRD.getId()] = Messages.translate(StringDecoder.decode("MTA2NjE4OWIzMDUwNzg3Y2M0ZGQ0YzVhOGZlMTFjZDk0MGQ1MmRmSOSC"));
      this.labels[GameType.FOURTH.getId()] = Messages.translate(StringDecoder.decode("Zjk3ODE1MTdmYWVhNjYyODgxYjYxMmMyMzc4NWM3YzhiMjMxYTNkYTZhODliSOSC"));
      this.recipeList = new RecipeListWidget(this, this.mc);
      // Ids 4 and 5 match no case in actionPerformed, so those clicks fall through to
      // recipeList.onScrollEvent.
      this.recipeList.setScrollButtonIds(4, 5);
      this.createButtons();
   }

   @Override
   public void handleMouseInput() {
      // The base screen handles the input first, then the list widget gets the same event for its
      // own scrolling.
      super.handleMouseInput();
      this.recipeList.handleMouseInput();
   }

   private void buildEntries() throws AppException {
      this.entries = this.mc.getStorage().getEntries();
      // The elements must be mutually comparable for this sort to work.
      Collections.sort(this.entries);
      // Sorting can move rows, so any earlier index is stale and the selection is cleared.
      this.selectedIndex = -1;
   }

   protected String getEntryName(int var1) {
      // The index must be within entries, since the element is fetched and cast directly.
      return ((RangeKey)this.entries.get(var1)).getName();
   }

   protected String getEntryLabel(int var1) {
      String var2 = ((RangeKey)this.entries.get(var1)).getLabel();
      // A null or empty label counts as missing; the default is numbered from one, so index 0
      // shows as 1.
      if (StringUtils.isEmpty(var2)) {
         // fall back to a numbered default label
         var2 = Messages.translate(StringDecoder.decode("NTQ1MTU1MjYyZjE3NDBlOGU2NDA4MGYzNmE2ZTcxY2I3MzhiZDkwODQ2ZGQ0SOSC")) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + (var1 + 1);
      }

      return var2;
   }

   public void createButtons() {
      // Two rows: the upper has two 150-wide buttons at center -154 and +4; the lower has four
      // 72-wide buttons at -154, -76, +4 and +82, each 78 apart. With width 320 the lower row
      // starts at x 6, 84, 164 and 242, and the last ends at 314.
      this.buttons.add(this.moveUpButton = new Button(1, this.width / 2 - 154, this.height - 52, 150, 20, Messages.translate(StringDecoder.decode("MzUwMWVjZjUzNjQ0Y2NhZmQ3MzJiMDVjYmZlZWI3NTc1M2RkOWUzYTRmNGUxSOSC"))));
      this.buttons.add(new Button(3, this.width / 2 + 4, this.height - 52, 150, 20, Messages.translate(StringDecoder.decode("N2FkMzRmZDhiODUzM2QyZjcyNTI0ODMyMDE5NDVjYTNkSOSC"))));
      this.buttons.add(this.okButton = new Button(6, this.width / 2 - 154, this.height - 28, 72, 20, Messages.translate(StringDecoder.decode("NWJiNTJjNjdhYWRiNmI0OWM5NmZmZmVkY2I4MDk4MzIzNTk1NTBmSOSC"))));
      this.buttons.add(this.moveDownButton = new Button(2, this.width / 2 - 76, this.height - 28, 72, 20, Messages.translate(StringDecoder.decode("Y2IxZTYyMDEwYzljMTkxOTYxMGMxZDdkNTU4NjhkYjBkNWJkNThhZTBkSOSC"))));
      this.buttons.add(this.removeButton = new Button(7, this.width / 2 + 4, this.height - 28, 72, 20, Messages.translate(StringDecoder.decode("MGY5NzlhMGVkN2Y3YjI0MjlhNDAyZjBiMDk3NDgwZDFjMmMxNWQzMzAxSOSC"))));
      this.buttons.add(new Button(0, this.width / 2 + 82, this.height - 28, 72, 20, Messages.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
      // These four act on selectedIndex, so they start disabled. actionPerformed ignores disabled
      // buttons, so none of them runs with -1 from this screen.
      this.moveUpButton.enabled = false;
      this.moveDownButton.enabled = false;
      this.okButton.enabled = false;
      this.removeButton.enabled = false;
   }

   @Override
   protected void actionPerformed(Button var1) {
      if (var1.enabled) {
         // Id 2 does not delete straight away; it opens a confirmation, and the delete happens
         // later in update.
         if (var1.id == 2) {
            String var2 = this.getEntryLabel(this.selectedIndex);
            if (var2 != null) {
               // Marks that a confirmation from this screen is open, so update acts only on that
               // answer.
               this.pendingUpdate = true;
               ConfirmScreen var3 = createEntry(this, var2, this.selectedIndex);
               this.mc.displayGuiScreen(var3);
            }
         } else if (var1.id == 1) {
            this.refreshEntry(this.selectedIndex);
         } else if (var1.id == 3) {
            this.mc.displayGuiScreen(new ButtonMenuScreen(this));
         } else if (var1.id == 6) {
            this.mc.displayGuiScreen(new TextInputScreen2(this, this.getEntryName(this.selectedIndex)));
         } else if (var1.id == 0) {
            this.mc.displayGuiScreen(this.parent);
         } else if (var1.id == 7) {
            ButtonMenuScreen var4 = new ButtonMenuScreen(this);
            // The entry is opened, its data loaded, and the handle closed before the snapshot is
            // copied into the new menu screen.
            EntryHandle var5 = this.mc.getStorage().open(this.getEntryName(this.selectedIndex), false);
            StateSnapshot var6 = var5.loadData();
            var5.close();
            var4.copyFrom(var6);
            this.mc.displayGuiScreen(var4);
         } else {
            this.recipeList.onScrollEvent(var1);
         }

      }
   }

   public void refreshEntry(int var1) {
      // The current screen is cleared before the launch check, so it is cleared even when nothing
      // is launched.
      this.mc.displayGuiScreen((Screen) null);
      if (!this.populating) {
         // The flag is set and never cleared in this class, so later calls on the same instance
         // only clear the screen.
         this.populating = true;
         String var2 = this.getEntryName(var1);
         if (var2 == null) {
            var2 = StringDecoder.decode("ZWQ2YTBhNDBkZWNjNTcwZWQ4YTdlYjlkMmMwODg1NTkxYzg4MGFjSOSC") + var1;
         }

         String var3 = this.getEntryLabel(var1);
         if (var3 == null) {
            var3 = StringDecoder.decode("ZWQ2YTBhNDBkZWNjNTcwZWQ4YTdlYjlkMmMwODg1NTkxYzg4MGFjSOSC") + var1;
         }

         // The server starts only if storage accepts the name; otherwise no launch follows.
         if (this.mc.getStorage().isValid(var2)) {
            this.mc.launchIntegratedServer(var2, var3);
         }
      }

   }

   @Override
   public void update(boolean var1, int var2) {
      if (this.pendingUpdate) {
         // Cleared before acting, so a second callback for the same confirmation does nothing.
         this.pendingUpdate = false;
         if (var1) {
            EntryStorage var3 = this.mc.getStorage();
            // Storage is flushed before the delete, and the delete comes before the reload because
            // var2 refers to a row of the old list.
            var3.flush();
            var3.delete(this.getEntryName(var2));

            try {
               this.buildEntries();
            } catch (AppException var4) {
               LOGGER.error(StringDecoder.decode("MjRiNGRiZDViNDJhOWM4MDZlNTRlMjBhOGVmOGI3MzFjSOSC"), var4);
            }
         }

         // Runs whatever the answer was, so the user always comes back to this screen after the
         // confirmation.
         this.mc.displayGuiScreen(this);
      }

   }

   @Override
   public void drawScreen(int var1, int var2, float var3) {
      // The list is drawn first, so the title and the buttons drawn by the base class appear on
      // top of it.
      this.recipeList.render(var1, var2, var3);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
      super.drawScreen(var1, var2, var3);
   }

   public static ConfirmScreen createEntry(Listener4 var0, String var1, int var2) {
      String var3 = Messages.translate(StringDecoder.decode("OWI1ZjI3ODFmOGI0ZjA4YmJkM2ZjYWQ1NTI4ZDdkMDVhSOSC"));
      // The label is placed inside the message between two fixed fragments, followed by a
      // translated line.
      String var4 = StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC") + var1 + StringDecoder.decode("MzBkNjdiZjc5YzllNGRiZmE1NDk3NTNkYWU0OTI5NmM2OGY4NWZjSOSC") + Messages.translate(StringDecoder.decode("MzhlNjJkMDc3ZDhmNzQxYjhiOGZmOTU1YWQ0ZDA3YTcwSOSC"));
      String var5 = Messages.translate(StringDecoder.decode("MzVlNzRlOGI0ODc3NDMzNTNlOWE4ZmMyYTQzMmRlYjk2MjFiZTVjZjQ4OWM0SOSC"));
      String var6 = Messages.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"));
      // var2 is passed to the ConfirmScreen as its id; in update it comes back as the index of the
      // entry to delete.
      return new ConfirmScreen(var0, var3, var4, var5, var6, var2);
   }
}
