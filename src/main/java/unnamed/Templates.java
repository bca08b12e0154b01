package unnamed;

/**
 * The items a dungeon chest may hold (DungeonGenerator's loot entries), and the enchanted book
 * whose random enchanted copy joins them. Which item each entry is, is chosen for this build.
 */
public class Templates {
    public static final EntryRegistry5 TEMPLATE_1 = Items.HIDE;
    public static final EntryRegistry5 TEMPLATE_2 = Items.METAL_INGOT;
    public static final EntryRegistry5 TEMPLATE_3 = Items.COOKED_MEAT;
    public static final EntryRegistry5 TEMPLATE_4 = Items.EGG;
    public static final EntryRegistry5 TEMPLATE_5 = Items.STRING;
    public static final EntryRegistry5 TEMPLATE_6 = Items.SEEDS;
    public static final EntryRegistry5 TEMPLATE_7 = Items.BUCKET;
    public static final EntryRegistry5 TEMPLATE_8 = Items.GEM;
    public static final EntryRegistry5 TEMPLATE_9 = Items.GLOWSTONE_DUST;
    public static final EntryRegistry5 TEMPLATE_10 = Items.FLINT_AND_STEEL;
    public static final EntryRegistry5 TEMPLATE_11 = Items.FEATHER;
    public static final EntryRegistry5 TEMPLATE_12 = Items.BOOK;
    public static final EntryRegistry5 TEMPLATE_13 = Items.SOFT_METAL_INGOT;
    public static final EntryRegistry5 TEMPLATE_14 = Items.MELON_SLICE;
    public static final EntryRegistry5 TEMPLATE_15 = Items.CRYSTALS;
    public static final SeedGenerator ROOT_TEMPLATE = Items.ENCHANTED_BOOK;
}
