package unnamed;

/**
 * What a client asks of the server in its status packet (HandleWrapper); the server's play
 * handler switches over them (EnumOrdinalMaps.modeOrdinals).
 */
public enum Handle2 {
    FIRST,
    SECOND,
    THIRD;
}
