/*
 * Holds a list of player entries built from player-list records sorted by ObjectIdComparator, with
 * spectators left out. It serves that list to a slot container, supplies two translated text
 * labels, and draws a 16x16 icon.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SortedItemList implements Processor2, ItemSource2 {
   /**
    * Shared ordering; every constructor sorts its input through it.
    */
   private static final Ordering ordering = Ordering.from(new ObjectIdComparator());
   private final List items = Lists.newArrayList();
   private static final String classId = "CL_00001922";

   public SortedItemList() {
      // Uses the current network handler's player info map.
      this(ordering.sortedCopy(AppBootstrap.getInstance().getNetHandler().getPlayerInfoMap()));
   }

   public SortedItemList(Collection collection) {
      // Sorting a copy leaves the caller's collection unchanged.
      Iterator iterator = ordering.sortedCopy(collection).iterator();

      while(iterator.hasNext()) {
         PlayerListEntry c = (PlayerListEntry)iterator.next();
         // spectators are left out of the list
         if(c.getGameType() != GameType.SPECTATOR) {
            this.items.add(new PlayerEntry(c.getProfile()));
         }
      }

   }

   @Override
   public List getItems() {
      // Returns the internal list itself, so changes made by callers show up here.
      return this.items;
   }

   @Override
   public ElementCollection getElements() {
      return new TextComponent(Translations.translate("YTVkM2NiMWQ2YzdlN2RmMDc1M2VhNWMwODE4NmY2ZTZlOTE3YzhmSOSC"));
   }

   @Override
   public void applyTo(SlotContainer container) {
      // Passes this object so the container can pull the items.
      container.reset(this);
   }

   @Override
   public ElementCollection getResult2() {
      return new TextComponent(Translations.translate("OWY5Y2M1MTk0NzM2M2QyY2U3NWU4ZjdlZTJkN2I0MzczNTAyNjBjZWJlMDE0SOSC"));
   }

   @Override
   public void update(float partialTicks, int tick) {
      AppBootstrap.getInstance().getTextureManager().bindTexture(Textures.PLAYER_LIST);
      // Copies the top-left 16x16 region of a 256x256 texture to the origin.
      DrawHelper.drawTexturedModalRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   @Override
   public boolean isReady() {
      // False when the input was empty or every entry was a spectator.
      return !this.items.isEmpty();
   }
}
