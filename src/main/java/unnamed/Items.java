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

    static {
        EntryRegistry5.registerItems();
        BOOK = get("book");
        ENCHANTED_BOOK = (SeedGenerator) get("enchanted_book");
        specialTool = get("shears");
        base = get("currency");
    }

    private static EntryRegistry5 get(String name) {
        return EntryRegistry5.parse(name);
    }
}
