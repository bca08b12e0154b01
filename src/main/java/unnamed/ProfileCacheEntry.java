/*
 * Holds a game profile, the date stored with it and the cache it belongs to, all fixed at
 * construction and readable afterwards.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

class ProfileCacheEntry {
    private final GameProfile profile;
    final Date date;
    private static final String CLASS_ID = "CL_00001885";
    final ProfileCache cache;

    private ProfileCacheEntry(ProfileCache cache, GameProfile profileIn, Date dateIn) {
        this.cache = cache;
        this.profile = profileIn;
        this.date = dateIn;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public Date getDate() {
        return this.date;
    }

    /**
     * The last argument is never read and only gives this constructor a different signature from
     * the private one.
     */
    ProfileCacheEntry(ProfileCache cache, GameProfile profile, Date date, Object unused) {
        this(cache, profile, date);
    }
}
