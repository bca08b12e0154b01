package unnamed;

/**
 * Blocks and items under the names block files use: the redstone ore blocks BigTreeFeature names
 * (BIG_TREE the plain ore, TRUNK its lit kind: a player hitting or using it, or an entity walking
 * on it, lights it; a random tick puts it out again) and the seeds of the stems ForestBiome4.
 */
public class Features {
    public static final Box BIG_TREE = Blocks.REDSTONE_ORE;
    public static final Box TRUNK = Blocks.LIT_REDSTONE_ORE;
    /** The seeds a stem (ForestBiome4) drops and is picked as: of the carved head stem and of the melon stem. */
    public static final EntryRegistry5 OAK_TREE = Items.HEAD_SEEDS;
    public static final EntryRegistry5 BIRCH_TREE = Items.MELON_SEEDS;
}
