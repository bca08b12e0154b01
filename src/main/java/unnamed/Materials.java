package unnamed;

/**
 * Where a mob spawns: on solid ground, or in water (water mobs).
 */
public enum Materials {
    SOLID,
    FLUID;
}
