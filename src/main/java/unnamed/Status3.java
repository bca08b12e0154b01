package unnamed;

/**
 * What a player list packet (PlayerInfoPacket) does to its entries: add the players (FIRST), set
 * their game mode (SECOND), their latency (THIRD), their display name (FOURTH), or remove them
 * (FIFTH).
 */
public enum Status3 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH;
}
