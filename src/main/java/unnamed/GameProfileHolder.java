/*
 * Holds a count and offset fixed at construction plus a profile array assigned later; getProfiles
 * returns null until setProfiles runs, then returns that same array reference.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class GameProfileHolder {
    private final int count;
    private final int offset;
    private GameProfile[] profiles;
    private static final String classId = "CL_00001386";

    public GameProfileHolder(final int count, final int offset) {
        this.count = count;
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }

    public GameProfile[] getProfiles() {
        return profiles;
    }

    public void setProfiles(final GameProfile[] profiles) {
        this.profiles = profiles;
    }

}
