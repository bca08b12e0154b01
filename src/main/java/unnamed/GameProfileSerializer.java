/*
 * Converts a GameProfile to and from an NbtCompound. readGameProfile reads a name string, a UUID
 * string and a compound of property lists, then builds a profile from them. writeGameProfile
 * stores the same three entries under the same StringDecoder-decoded keys, so a compound it writes
 * can be read back by readGameProfile. Both methods treat a name that MathUtil.isEmptyString
 * accepts as absent.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.UUID;

public final class GameProfileSerializer {
   private static final String classId = "CL_00001901";

   public static GameProfile readGameProfile(NbtCompound c) {
      String name = null;
      String uuidString = null;
      if(c.hasKey(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"), 8)) {
         name = c.getString(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"));
      }

      if(c.hasKey(StringDecoder.decode("YTBkNjdiYzYxMjU1ZTA0MGUxNDYzOWYyNWQ0ZTZmNjA2MTk1NmNlSOSC"), 8)) {
         uuidString = c.getString(StringDecoder.decode("YTBkNjdiYzYxMjU1ZTA0MGUxNDYzOWYyNWQ0ZTZmNjA2MTk1NmNlSOSC"));
      }

      // Null is returned only when both the name and the UUID string are empty or absent; a
      // profile with just one of them is still built.
      if(MathUtil.isEmptyString(name) && MathUtil.isEmptyString(uuidString)) {
         return null;
      } else {
         UUID uuid;
         // A missing or malformed UUID string leaves the id null instead of failing, so a compound
         // holding only a name yields a profile with a null id.
         try {
            uuid = UUID.fromString(uuidString);
         } catch (Throwable e) {
            uuid = null;
         }

         GameProfile profile = new GameProfile(uuid, name);
         if(c.hasKey(StringDecoder.decode("NTRjMGNhMWQ5N2M4NDU2YTNmZmIxODk3NTIxYzc3NjRkYjZkZDI5NTZjSOSC"), 10)) {
            NbtCompound properties = c.getCompound(StringDecoder.decode("NTRjMGNhMWQ5N2M4NDU2YTNmZmIxODk3NTIxYzc3NjRkYjZkZDI5NTZjSOSC"));
            // Each key of the properties compound is a property name, and its value is a list of
            // compounds, so one name can carry several properties.
            Iterator entry = properties.keySet().iterator();

            while(entry.hasNext()) {
               String key = (String)entry.next();
               ListTag list = properties.getList(key, 10);

               for(int i = 0; i < list.size(); ++i) {
                  NbtCompound entry1 = list.getCompound(i);
                  String value = entry1.getString(StringDecoder.decode("YTNjYzNlMTAzNzJmODc5NzE5MWQ3OTgwZDVlMWEwYWMyMjdiNzhlOGNhY2QxSOSC"));
                  // The signature is optional; without it the two-argument Property is created.
                  if(entry1.hasKey(StringDecoder.decode("MmVhMTUzNWRiNjZjM2QyODM1NmI1ZmNhNTI1NjllZDI2MTJmNTFjSOSC"), 8)) {
                     profile.getProperties().put(key, new Property(key, value, entry1.getString(StringDecoder.decode("MmVhMTUzNWRiNjZjM2QyODM1NmI1ZmNhNTI1NjllZDI2MTJmNTFjSOSC"))));
                  } else {
                     profile.getProperties().put(key, new Property(key, value));
                  }
               }
            }
         }

         return profile;
      }
   }

   public static NbtCompound writeGameProfile(NbtCompound c, GameProfile profile) {
      if(!MathUtil.isEmptyString(profile.getName())) {
         c.putString(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"), profile.getName());
      }

      if(profile.getId() != null) {
         c.putString(StringDecoder.decode("YTBkNjdiYzYxMjU1ZTA0MGUxNDYzOWYyNWQ0ZTZmNjA2MTk1NmNlSOSC"), profile.getId().toString());
      }

      // The properties compound is written only when at least one property exists, which
      // readGameProfile handles by skipping that block.
      if(!profile.getProperties().isEmpty()) {
         NbtCompound properties = new NbtCompound();
         Iterator keyIterator = profile.getProperties().keySet().iterator();

         while(keyIterator.hasNext()) {
            String name = (String)keyIterator.next();
            ListTag list = new ListTag();
            // Each property under a name becomes one compound in that name's list, holding its
            // value and, only when hasSignature is true, its signature.
            Iterator propertyIterator = profile.getProperties().get(name).iterator();

            while(propertyIterator.hasNext()) {
               Property property = (Property)propertyIterator.next();
               NbtCompound entry = new NbtCompound();
               entry.putString(StringDecoder.decode("YTNjYzNlMTAzNzJmODc5NzE5MWQ3OTgwZDVlMWEwYWMyMjdiNzhlOGNhY2QxSOSC"), property.getValue());
               if(property.hasSignature()) {
                  entry.putString(StringDecoder.decode("MmVhMTUzNWRiNjZjM2QyODM1NmI1ZmNhNTI1NjllZDI2MTJmNTFjSOSC"), property.getSignature());
               }

               list.add(entry);
            }

            properties.put(name, list);
         }

         c.put(StringDecoder.decode("NTRjMGNhMWQ5N2M4NDU2YTNmZmIxODk3NTIxYzc3NjRkYjZkZDI5NTZjSOSC"), properties);
      }

      // The compound passed in is filled in place and returned.
      return c;
   }
}
