package unnamed;

/**
 * The kinds of mobs a biome lists for spawning: hostile, animals, ambient and water mobs.
 */
public enum CreatureType {
    MONSTER,
    CREATURE,
    PASSIVE,
    AQUATIC;
}
