package unnamed;

/**
 * Where a mob spawns: on solid ground, or in water (water mobs).
 */
public enum Materials {
    SOLID,
    FLUID;

    /** The air material: a piston moves through it (ChainMatcher). */
    static final Material ID = Material.AIR;
}
