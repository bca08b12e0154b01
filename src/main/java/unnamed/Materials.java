package unnamed;

/**
 * Where a mob spawns: on solid ground, or in water (water mobs).
 */
public enum Materials {
    SOLID,
    FLUID;

    /** The air material: a piston moves through it (ChainMatcher). */
    static final Material ID = Material.AIR;

    /** The stronghold stones (random walls) under the names the corridor and the turn use. */
    static final AbstractGenerator FLOOR = StructurePieceRegistry.NO_DECORATOR;
    static final AbstractGenerator BLOCK = StructurePieceRegistry.NO_DECORATOR;

    /** Air and water, which a plant patch looks down through (ScatteredPlantGenerator). */
    static final Material AIR = Material.AIR;
    static final Material WATER = Material.TINTED;
}
