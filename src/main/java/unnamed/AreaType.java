package unnamed;

/**
 * What a world border packet (DoubleStatePacket) changes: the diameter at once, the diameter over
 * a time, the centre, the warning time, the warning distance, or everything when a player joins.
 */
public enum AreaType {
    SET_SIZE,
    LERP_SIZE,
    SET_CENTER,
    SET_WARNING_TIME,
    SET_WARNING_BLOCKS,
    INITIALIZE;
}
