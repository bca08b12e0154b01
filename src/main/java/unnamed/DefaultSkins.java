package unnamed;

import java.util.UUID;

/** The skin a player head shows when its profile has none of its own: the one default skin of this build. */
public class DefaultSkins {

    public static ResourceKey getDefaultSkin() {
        return PlayerWithSkin.getDefaultSkin();
    }

    /** The default skin for the given player id (one for every id in this build). */
    public static ResourceKey getDefaultSkin(UUID id) {
        return getDefaultSkin();
    }
}
