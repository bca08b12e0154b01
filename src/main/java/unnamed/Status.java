package unnamed;

/**
 * What a score packet (SerializableRecord) does: set a player's score (UPDATE) or take it away
 * (REMOVE).
 */
public enum Status {
    UPDATE,
    REMOVE;
}
