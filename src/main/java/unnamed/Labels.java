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
}
