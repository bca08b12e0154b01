package unnamed;

/**
 * Metadata values the smelting table (BiomeSpawnTable) names for the two forms of one block: the
 * form that smelts (ENCHANT_1) and the form it becomes (ENCHANT_2). Values chosen for this build.
 */
public class Enchantments {
    public static final int ENCHANT_1 = 1;
    public static final int ENCHANT_2 = 0;
}
