/*
 * Keeps game profiles loaded through EntryStore's file, keyed by the profile id's string form.
 * fromJson turns each stored JSON object into a JsonGameProfile, and keyOf routes a profile to
 * getKeyForProfile for its key. Name lookups scan every entry, since entries are keyed by id
 * rather than name.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class ProfileFileList
extends EntryStore {
    private static final String CLASS_ID = "CL_00001871";

    public ProfileFileList(File file) {
        super(file);
    }

    @Override
    protected ValueHolder7 fromJson(JsonObject jsonObject) {
        return new JsonGameProfile(jsonObject);
    }

    @Override
    public String[] getNames() {
        // The array length equals the entry count, and names appear in the map's value iteration
        // order.
        String[] stringArray = new String[this.getEntries().size()];
        int n = 0;
        for (JsonGameProfile jsonGameProfile : (Collection<JsonGameProfile>) this.getEntries().values()) {
            stringArray[n++] = ((GameProfile)jsonGameProfile.getValue()).getName();
        }
        return stringArray;
    }

    protected String getKeyForProfile(GameProfile gameProfile) {
        // Profiles with the same id give the same key, so they map to one entry.
        return gameProfile.getId().toString();
    }

    public GameProfile getProfileByName(String string) {
        for (JsonGameProfile jsonGameProfile : (Collection<JsonGameProfile>) this.getEntries().values()) {
            // The match ignores case, so "Steve" finds "steve"; the first match in iteration order
            // is returned, and null when none matches.
            if (!string.equalsIgnoreCase(((GameProfile)jsonGameProfile.getValue()).getName())) continue;
            return (GameProfile)jsonGameProfile.getValue();
        }
        return null;
    }

    @Override
    protected String keyOf(Object object) {
        // A non-GameProfile argument fails with ClassCastException.
        return this.getKeyForProfile((GameProfile)object);
    }
}
