/*
 * Caches player profiles by lowercase name and by UUID, with an expiry on each entry, and persists
 * them as JSON in the given file. A name lookup first checks the cache and drops entries that have
 * expired. On a miss it asks the registry's profile repository, and in offline mode it falls back
 * to a UUID derived locally. Both maps and the recency list are updated together by addProfile.
 * Every name lookup ends in save, which writes the most recently used entries, while load rebuilds
 * all three structures from the file when the object is built.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class ProfileCache {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ZjA5ZTFhZDIxODJmNmRjNWQ2NTg5MmFiMjJkNjg4ZDdmSOSC"));
    /**
     * Keys are profile names lowercased with Locale.ROOT, so name lookups ignore case and do not
     * depend on the default locale.
     */
    private final Map profilesByName = Maps.newHashMap();
    private final Map profilesById = Maps.newHashMap();
    /**
     * Profiles in order of use, the most recently used first; save writes at most the first 1000
     * of them.
     */
    private final LinkedList recentProfiles = Lists.newLinkedList();
    private final CommandRegistry2 registry;
    protected final Gson gson;
    private final File file;
    /**
     * The list type that load passes to gson.fromJson so that it gets back a list of cache
     * entries.
     */
    private static final ParameterizedType listType = new ProfileListType();
    private static final String __OBFID = "CL_00001888";

    public ProfileCache(CommandRegistry2 registry, File file) {
        this.registry = registry;
        this.file = file;
        GsonBuilder builder = new GsonBuilder();
        // Registering the adapter for ProfileCacheEntry means that reading and writing lists of
        // entries as JSON goes through it.
        builder.registerTypeHierarchyAdapter(ProfileCacheEntry.class, new ProfileEntryAdapter(this, null));
        gson = builder.create();
        // The cache is filled from the file straight away; if the file does not exist, load
        // returns and the maps stay empty.
        load();
    }

    private static GameProfile lookupProfile(CommandRegistry2 registry, String name) {
        // A one-element array lets the anonymous callback store its result in a final local
        // variable.
        final GameProfile[] profiles = new GameProfile[1];
        ProfileLookupCallback callback = new ProfileLookupCallback() {
            @Override
			public void onProfileLookupSucceeded(GameProfile profile) {
                profiles[0] = profile;
            }

            @Override
			public void onProfileLookupFailed(GameProfile profile, Exception exception) {
                profiles[0] = null;
            }
        };
        // profiles[0] is read right after this call, so only a callback that happens before the
        // call returns affects the result.
        registry.getProfileRepository().findProfilesByNames(new String[]{name}, Agent.MINECRAFT, callback);

        // in offline mode an unknown name falls back to a locally derived UUID
        if (!registry.isOnlineMode() && profiles[0] == null) {
            UUID uuid = OfflineUuids.create(new GameProfile((UUID) null, name));
            GameProfile offlineProfile = new GameProfile(uuid, name);
            // The offline profile goes through the same callback, so the array slot holds
            // whichever result was produced.
            callback.onProfileLookupSucceeded(offlineProfile);
        }

        return profiles[0];
    }

    public void addProfile(GameProfile profile) {
        addProfile(profile, null);
    }

    /**
     * Keeps profilesById, profilesByName and recentProfiles in step, and puts the profile at the
     * front of the recency list.
     */
    private void addProfile(GameProfile profile, Date expiry) {
        UUID id = profile.getId();

        // entries expire one month from now unless an expiry is given
        if (expiry == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(2, 1);
            expiry = calendar.getTime();
        }

        String lowerName = profile.getName().toLowerCase(Locale.ROOT);
        ProfileCacheEntry entry = new ProfileCacheEntry(this, profile, expiry, null);

        // For a known UUID, the old name's key is removed first, so a renamed profile does not
        // leave its previous name mapped.
        if (profilesById.containsKey(id)) {
            ProfileCacheEntry oldEntry = (ProfileCacheEntry) profilesById.get(id);
            profilesByName.remove(oldEntry.getProfile().getName().toLowerCase(Locale.ROOT));
            profilesByName.put(profile.getName().toLowerCase(Locale.ROOT), entry);
            recentProfiles.remove(profile);
        } else {
            profilesById.put(id, entry);
            profilesByName.put(lowerName, entry);
        }

        recentProfiles.addFirst(profile);
    }

    public GameProfile getProfileByName(String name) {
        String lowerName = name.toLowerCase(Locale.ROOT);
        ProfileCacheEntry entry = (ProfileCacheEntry) profilesByName.get(lowerName);

        // An entry counts as expired once the current time reaches its date, and it is then
        // removed from all three structures, so the code below treats it as a miss.
        if (entry != null && new Date().getTime() >= entry.getDate().getTime()) {
            profilesById.remove(entry.getProfile().getId());
            profilesByName.remove(entry.getProfile().getName().toLowerCase(Locale.ROOT));
            recentProfiles.remove(entry.getProfile());
            entry = null;
        }

        if (entry != null) {
            GameProfile profile = entry.getProfile();
            recentProfiles.remove(profile);
            recentProfiles.addFirst(profile);
        } else {
            // The lowercased name is sent to the lookup, and the result is then found again under
            // that same lowercased key.
            GameProfile profile = lookupProfile(registry, lowerName);

            if (profile != null) {
                addProfile(profile);
                entry = (ProfileCacheEntry) profilesByName.get(lowerName);
            }
        }

        // This runs on every call, whether the cache hit or missed, so each name lookup rewrites
        // the file.
        save();
        return entry == null ? null : entry.getProfile();
    }

    /** The banned-player list of the server's player list. */
    public UserWhitelist getRepository() {
        return this.registry.getPlayerManager().getBannedPlayers();
    }

    /**
     * The returned names are the lowercased map keys, not the profiles' original spelling.
     */
    public String[] getNames() {
        ArrayList names = Lists.newArrayList(profilesByName.keySet());
        return (String[]) names.toArray(new String[names.size()]);
    }

    /**
     * Unlike getProfileByName, this neither checks expiry nor moves the profile to the front.
     */
    public GameProfile getProfileById(UUID id) {
        ProfileCacheEntry entry = (ProfileCacheEntry) profilesById.get(id);
        return entry == null ? null : entry.getProfile();
    }

    private ProfileCacheEntry getAndTouch(UUID id) {
        ProfileCacheEntry entry = (ProfileCacheEntry) profilesById.get(id);

        if (entry != null) {
            GameProfile profile = entry.getProfile();
            recentProfiles.remove(profile);
            recentProfiles.addFirst(profile);
        }

        return entry;
    }

    public void load() {
        BufferedReader reader = null;
        List entries;

        try {
            reader = Files.newReader(file, Charsets.UTF_8);
            entries = (List) gson.fromJson(reader, listType);
        } catch (FileNotFoundException e) {
            return;
        } finally {
            IOUtils.closeQuietly(reader);
        }

        if (entries != null) {
            profilesByName.clear();
            profilesById.clear();
            recentProfiles.clear();

            // The file lists the most recent entry first, and addProfile puts each entry at the
            // front. Going through the list in reverse restores that order: a file of A, B, C is
            // added as C, B, A, which gives a recency list of A, B, C.
            for (ProfileCacheEntry entry : (List<ProfileCacheEntry>) Lists.reverse(entries)) {
                if (entry != null) {
                    addProfile(entry.getProfile(), entry.getDate());
                }
            }
        }
    }

    public void save() {
        // Only the 1000 most recently used profiles are written out.
        String json = gson.toJson(getRecentProfiles(1000));
        BufferedWriter writer = null;

        try {
            writer = Files.newWriter(file, Charsets.UTF_8);
            writer.write(json);
        } catch (FileNotFoundException e) {
            return;
        } catch (IOException e) {
            return;
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }

    private List getRecentProfiles(int limit) {
        ArrayList entries = Lists.newArrayList();

        // The profiles are copied into a separate list before the loop because getAndTouch
        // reorders recentProfiles, and changing a LinkedList while iterating over it directly
        // would throw ConcurrentModificationException.
        for (GameProfile profile : (ArrayList<GameProfile>) Lists.newArrayList(Iterators.limit(recentProfiles.iterator(), limit))) {
            ProfileCacheEntry entry = getAndTouch(profile.getId());

            if (entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }
}
