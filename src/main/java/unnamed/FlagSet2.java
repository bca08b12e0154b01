package unnamed;

/**
 * A block material under the name the liquid and drip code use (Particle, GrowingPlantBlock):
 * Material implements it, so getMaterial() answers it. No default methods, so Material's own
 * start-up never runs this one's (its constants read Material's).
 */
public interface FlagSet2 {
    /** Water: the drip particle's water material. */
    Material TINTED = Material.TINTED;
    Material WATER = Material.TINTED;
    Material LAVA = Material.MIRRORED;
    Material AIR = Material.AIR;
    Material SOLID = Material.SOLID;

    boolean isEmpty2();

    /** Whether this is a liquid (water or lava). */
    boolean isLiquid();
}
