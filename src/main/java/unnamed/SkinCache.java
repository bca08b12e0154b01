package unnamed;

/**
 * Skins of players by name for the spectator menu: the skin a listed player's entry holds (the
 * entry loads it when first asked), else the default skin.
 */
final class SkinCache {
    private SkinCache() {
    }

    /** The client's player list entry of the player with that profile name, or null. */
    static PlayerListEntry getEntry(String name) {
        ArrayVisitor handler = AppBootstrap.getInstance().getNetHandler();
        if (handler != null) {
            for (PlayerListEntry entry : handler.getPlayerInfoMap()) {
                if (entry.getProfile().getName() != null && entry.getProfile().getName().equals(name)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** The key the named player's skin is drawn from. */
    static ResourceKey getLocation(String name) {
        PlayerListEntry entry = getEntry(name);
        return entry != null ? entry.getLocationSkin() : UuidPicker.getDefault();
    }

    /** Starts loading the named player's skin under key (a listed player's entry loads it once). */
    static void register(ResourceKey key, String name) {
        PlayerListEntry entry = getEntry(name);
        if (entry != null && !entry.hasLocationSkin()) {
            entry.getLocationSkin();
        }
    }
}
