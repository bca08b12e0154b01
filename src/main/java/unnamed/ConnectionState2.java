package unnamed;

/**
 * The digging actions of StatePacket; the server's play handler switches over them
 * (EnumOrdinalMaps.levelOrdinals).
 */
public enum ConnectionState2 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH;
}
