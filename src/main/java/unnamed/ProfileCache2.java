/*
 * Keeps game profiles in a file-backed EntryStore, keyed by the string form of each profile's id.
 * Stored JSON is turned back into PermissionProfileEntry objects, and the name queries walk every
 * entry's profile.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class ProfileCache2 extends EntryStore {
   private static final String REGISTRY_ID = "CL_00001879";

   public ProfileCache2(File file) {
      super(file);
   }

   @Override
   protected ValueHolder7 fromJson(JsonObject json) {
      return new PermissionProfileEntry(json);
   }

   @Override
   public String[] getNames() {
      // The array is sized to the entry count, so each entry fills one slot in iteration order.
      String[] values = new String[getEntries().size()];
      int count = 0;

      for(PermissionProfileEntry entry : (Collection<PermissionProfileEntry>)this.getEntries().values()) {
         values[count++] = ((GameProfile)entry.getValue()).getName();
      }

      return values;
   }

   protected String profileKey(GameProfile object) {
      return object.getId().toString();
   }

   public GameProfile findByName(String name) {
      for(PermissionProfileEntry entry : (Collection<PermissionProfileEntry>)this.getEntries().values()) {
         // Names are matched case-insensitively, and the first match in iteration order is
         // returned; null means no entry matched.
         if (name.equalsIgnoreCase(((GameProfile)entry.getValue()).getName())) {
            return (GameProfile)entry.getValue();
         }
      }

      return null;
   }

   @Override
   protected String keyOf(Object object) {
      // Because the key is the id, two profiles with the same name but different ids are stored as
      // separate entries.
      return this.profileKey((GameProfile)object);
   }
}
