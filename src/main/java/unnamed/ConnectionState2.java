package unnamed;

/**
 * The digging actions of StatePacket; the server's play handler switches over them
 * (EnumOrdinalMaps.levelOrdinals). SIXTH: the use key was let go while an item was in use (chosen
 * for this build).
 */
public enum ConnectionState2 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH;
}
