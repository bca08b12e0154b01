package unnamed;

/**
 * A biome's temperature category; WILDCARD (the oceans) fits next to any other.
 */
public enum Bounds2 {
    WILDCARD,
    COLD,
    MEDIUM,
    WARM;
}
