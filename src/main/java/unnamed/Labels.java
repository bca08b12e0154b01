package unnamed;

/**
 * The actions a player's entity reports in IndexedDescriptor; the server's play handler switches
 * over them (EnumOrdinalMaps.stateOrdinals).
 */
public enum Labels {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH;

    /** A label in the game's language by its key (the beacon screen's confirm button hover text). */
    static String create(String key) {
        return Messages.format(key);
    }
}
