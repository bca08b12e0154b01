package unnamed;

/**
 * The item registry: every item, registered under its key and id when the class loads.
 */
public class Items {
    public static final EntryRegistry5 BOOK;
    public static final SeedGenerator ENCHANTED_BOOK;
    public static final EntryRegistry5 specialTool;
    /** What villager trades are paid in. */
    public static final EntryRegistry5 base;
    /** Tool materials and the tool handle. */
    public static final EntryRegistry5 METAL_INGOT;
    public static final EntryRegistry5 GEM;
    public static final EntryRegistry5 SOFT_METAL_INGOT;
    public static final EntryRegistry5 HANDLE;
    /** The painting item, which a broken painting drops. */
    public static final EntryRegistry5 DROP_ITEM;

    static {
        EntryRegistry5.registerItems();
        BOOK = get("book");
        ENCHANTED_BOOK = (SeedGenerator) get("enchanted_book");
        specialTool = get("shears");
        base = get("currency");
        METAL_INGOT = get("metal_ingot");
        GEM = get("gem");
        SOFT_METAL_INGOT = get("soft_metal_ingot");
        HANDLE = get("handle");
        DROP_ITEM = get("painting");
    }

    /** The key an item is registered under. */
    public static ResourceKey getKey(EntryRegistry5 item) {
        return (ResourceKey) EntryRegistry5.resolver.getKeyFor(item);
    }

    private static EntryRegistry5 get(String name) {
        return EntryRegistry5.parse(name);
    }
}
