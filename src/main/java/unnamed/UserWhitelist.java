/*
 * Keeps a file-backed set of game profiles on top of EntryStore, rebuilding each stored JSON entry
 * as a CachedProfile and keying it by the profile's UUID string. Name lookups scan the stored
 * entries in order rather than using the key.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

public class UserWhitelist extends EntryStore
{
    private static final String registryId = "CL_00001873";

    public UserWhitelist(final File file) {
        super(file);
    }

    @Override
    protected ValueHolder7 fromJson(final JsonObject ent) {
        return new CachedProfile(ent);
    }

    public boolean containsProfile(final GameProfile gameProfile) {
        return this.contains(gameProfile);
    }

    @Override
    public String[] getNames() {
        // The array gets one slot per stored entry, and the names fill it in the entry map's
        // iteration order.
        final String[] profile = new String[this.getEntries().size()];
        int n = 0;
        final Iterator<CachedProfile> iterator = (Iterator<CachedProfile>)this.getEntries().values().iterator();
        while (iterator.hasNext()) {
            profile[n++] = ((GameProfile)iterator.next().getValue()).getName();
        }
        return profile;
    }

    protected String keyOf(final GameProfile profile) {
        return profile.getId().toString();
    }

    public GameProfile findProfile(final String s) {
        return this.findProfileByName(s);
    }

    /**
     * Compares names ignoring case and returns the first match in iteration order, or null when
     * none matches; a null s throws once there is any entry to compare.
     */
    public GameProfile findProfileByName(final String s) {
        for (final CachedProfile ban : (Collection<CachedProfile>)this.getEntries().values()) {
            if (s.equalsIgnoreCase(((GameProfile)ban.getValue()).getName())) {
                return (GameProfile)ban.getValue();
            }
        }
        return null;
    }

    @Override
    protected String keyOf(final Object o) {
        // Bridges the untyped base-class hook to the UUID-based key, so any argument that is not a
        // GameProfile fails the cast.
        return this.keyOf((GameProfile)o);
    }
}
