/*
 * Builds a two-column screen for choosing which file-cache entries are loaded and in what order.
 * On init the left list gets every cached entry that is not loaded, and the right list gets the
 * loaded entries in reverse order followed by a separator. Mouse input and drawing are passed to
 * both lists. Button 2 tries several ways to open the cache directory in turn. Button 1 returns to
 * the parent screen, first writing the right column back to the cache and settings only if
 * expand() was called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class ShortcutPanel extends Screen {

   private static final Logger LOGGER = LogManager.getLogger();
   private Screen parent;
   private List entries;
   private List others;
   private BoundedList boundedList;
   private ListedGenerator listedGenerator;
   /**
    * Stays false until expand() is called; while false, button 1 leaves without saving the right
    * column.
    */
   private boolean expanded = false;
   private static final String OBFID = "CL_00000820";


   public ShortcutPanel(Screen parent) {
      this.parent = parent;
   }

   @Override
   public void init() {
      this.buttons.add(new ButtonWidget2(2, this.width / 2 - 154, this.height - 48, Translator.translate(StringDecoder.decode("OGE5OTdmMWYyMGRhNzRkMTAyYjY4Zjg5YzU4OGQxMTY1YzhlMzA5ZDc5SOSC"))));
      this.buttons.add(new ButtonWidget2(1, this.width / 2 + 4, this.height - 48, Translator.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
      this.entries = Lists.newArrayList();
      this.others = Lists.newArrayList();
      FileCache2 fileCache = this.mc.getFileCache();
      // Reloaded before reading so both columns reflect the directory's current contents.
      fileCache.reload();
      ArrayList packs = Lists.newArrayList(fileCache.getEntries());
      // Removing the loaded entries keeps each pack in exactly one column: loaded ones appear only
      // on the right.
      packs.removeAll(fileCache.getLoadedEntries());
      Iterator entry = packs.iterator();

      while(entry.hasNext()) {
         PackEntry pack = (PackEntry)entry.next();
         this.entries.add(new ValueEntry(this, pack));
      }

      // Reversed so the right column shows the loaded entries in reverse order. Button 1 reverses
      // again to restore the stored order.
      entry = Lists.reverse(fileCache.getLoadedEntries()).iterator();

      while(entry.hasNext()) {
         PackEntry selectedPack = (PackEntry)entry.next();
         this.others.add(new ValueEntry(this, selectedPack));
      }

      this.others.add(new SeparatorEntry(this));
      // The left list starts at width/2 - 204 and is 200 wide, leaving an 8-pixel gap before the
      // right list at width/2 + 4. For width 480 that gives 36..236 and 244..444.
      this.boundedList = new BoundedList(this.mc, 200, this.height, this.entries);
      this.boundedList.setLeft(this.width / 2 - 4 - 200);
      this.boundedList.setScrollButtonIds(7, 8);
      this.listedGenerator = new ListedGenerator(this.mc, 200, this.height, this.others);
      this.listedGenerator.setLeft(this.width / 2 + 4);
      // Both lists are given the same scroll button ids, 7 and 8.
      this.listedGenerator.setScrollButtonIds(7, 8);
   }

   @Override
   public void handleMouseInput() {
      super.handleMouseInput();
      this.listedGenerator.handleMouseInput();
      this.boundedList.handleMouseInput();
   }

   public boolean hasChild(AbstractTab tab) {
      return this.others.contains(tab);
   }

   /**
    * A tab found in neither column gets the left list.
    */
   public List listFor(AbstractTab tab) {
      return this.hasChild(tab)?this.others:this.entries;
   }

   public List getEntries() {
      return this.entries;
   }

   public List getOthers() {
      return this.others;
   }

   @Override
   protected void actionPerformed(Button button) {
      // Disabled buttons are ignored entirely.
      if(button.enabled) {
         if(button.id == 2) {
            File folder = this.mc.getFileCache().getDirectory();
            String path = folder.getAbsolutePath();
            // A successful exec returns at once. An IOException only logs, then control falls
            // through to the reflective attempt below.
            if(OperatingSystemDetector.detect() == DisplayModeFlag.TERTIARY) {
               try {
                  LOGGER.info(path);
                  Runtime.getRuntime().exec(new String[]{StringDecoder.decode("NmVjZDY5MzlmNjIyYmZjYWFlM2MwMjFlOGZjZGIzNjUxSOSC"), path});
                  return;
               } catch (IOException exception) {
                  LOGGER.error(StringDecoder.decode("NTdjY2MzY2E0NjY4NDVmOTQ2MTUzNjIyNGI1MDhlZmM2OGY3NDFhSOSC"), exception);
               }
            } else if(OperatingSystemDetector.detect() == DisplayModeFlag.QUATERNARY) {
               String command = String.format(StringDecoder.decode("MTdiOGM0NmQ4MzI4MTk3ZDdhZjk1OTZkOTY0MmUzYmExNTZlNWVjMDJkSOSC"), new Object[]{path});
               try {
                  Runtime.getRuntime().exec(command);
                  return;
               } catch (IOException exception) {
                  LOGGER.error(StringDecoder.decode("NTdjY2MzY2E0NjY4NDVmOTQ2MTUzNjIyNGI1MDhlZmM2OGY3NDFhSOSC"), exception);
               }
            }

            boolean useFallback = false;

            // Opens the folder reflectively; falls back to opening it as a URL on failure.
            try {
               Class clazz = Class.forName(StringDecoder.decode("ZDQ0MWQyMTIyYmI0ZTRkM2QzMGQyZDQwZjFiYjBlNTQ0SOSC"));
               Object instance = clazz.getMethod(StringDecoder.decode("ODU2YzJmM2RiZDFiYjgwMTcwZmNkOWVjYzYwNWJjOWNhZGFjYWIxSOSC")).invoke((Object)null);
               clazz.getMethod(StringDecoder.decode("NjlhYjk3MWY5MDE4NDYxMjkzZjY0ZmQ0Y2MxYTNkNmM1YmYyMDhjODgySOSC"), URI.class).invoke(instance, folder.toURI());
            } catch (Throwable throwable) {
               LOGGER.error(StringDecoder.decode("MTQ4NDViN2Q1YjM1ODNmOTFkNzE5NzIzMjdiZmE1NTNjMDVlZTVlM2FlMmI5SOSC"), throwable);
               useFallback = true;
            }

            // The URL is built by prefixing a decoded string to the absolute folder path.
            if(useFallback) {
               LOGGER.info(StringDecoder.decode("ZjkzZjc1MmJmNzdjNTU3MDg1NGU2MDA2N2RjYWNkMjFlZThmOWYyYjA1YjBkSOSC"));
               Sys.openURL(StringDecoder.decode("NjZjYTY5OGU5YWE3MDcwOTFiNDMyMzViMmZkNzAzODVkYThkZjA4OWViNTNjSOSC") + path);
            }
         } else if(button.id == 1) {
            // Changes are applied only if expand() ran; otherwise the screen closes and the cache
            // keeps its previous selection.
            if(this.expanded) {
               ArrayList selected = Lists.newArrayList();
               Iterator src = this.others.iterator();

               while(src.hasNext()) {
                  AbstractTab dst = (AbstractTab)src.next();
                  // The instanceof check drops the SeparatorEntry and any other non-value tabs.
                  if(dst instanceof ValueEntry) {
                     selected.add(((ValueEntry)dst).getPackEntry());
                  }
               }

               // This undoes the reversal from init, so the original order comes back. For
               // example, loaded [A, B] is shown as [B, A, separator], collected as [B, A], and
               // reversed to [A, B].
               Collections.reverse(selected);
               this.mc.getFileCache().setLoadedEntries(selected);
               this.mc.settings.packNames.clear();

               PackEntry pack;
               // The loop body is empty: each name is added in the update clause after pack is
               // read, so packNames ends up in the same order as selected.
               for(Iterator packIterator = selected.iterator(); packIterator.hasNext(); this.mc.settings.packNames.add(pack.getName())) {
                  pack = (PackEntry)packIterator.next();
               }

               // Settings are written before resources are refreshed, so the saved pack names
               // match what gets loaded.
               this.mc.settings.writeReport();
               this.mc.refreshResources();
            }

            // Runs whether or not changes were applied.
            this.mc.displayGuiScreen(this.parent);
         }
      }

   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int button) {
      super.mouseClicked(mouseX, mouseY, button);
      this.boundedList.mouseClicked(mouseX, mouseY, button);
      // Each click goes to both lists, and each list decides whether the point is inside it.
      this.listedGenerator.mouseClicked(mouseX, mouseY, button);
   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int button) {
      // Release events go only to the superclass, not to either list.
      super.mouseReleased(mouseX, mouseY, button);
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.boundedList.render(mouseX, mouseY, partialTicks);
      this.listedGenerator.render(mouseX, mouseY, partialTicks);
      this.drawCenteredString(this.fontRenderer, Translator.translate(StringDecoder.decode("N2UzMjAwYWY4Y2Y3Mjk0ZDg0NTA3ZjQ3YWMzMzhiOTc4ZmNkSOSC")), this.width / 2, 16, 16777215);
      this.drawCenteredString(this.fontRenderer, Translator.translate(StringDecoder.decode("MTc1OTVlZjk3NjI0OTk2OTRkMDE2ZTBkZWEzYWM2YjRlM2Q3NTM5SOSC")), this.width / 2 - 77, this.height - 26, 8421504);
      // The superclass draws last, so its widgets appear on top of both lists and the labels.
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   /**
    * Must be called before button 1 is pressed for the right column to be saved.
    */
   public void expand() {
      this.expanded = true;
   }
}
