package unnamed;

/** Items under the names the jungle temple (Feature) uses. */
final class ItemRegistry {
    /** The enchanted book: randomLoot gives a loot entry of a randomly enchanted book. */
    static final SeedGenerator enchantedBook = Items.ENCHANTED_BOOK;

    /** The skull item (the skull block drops and picks it). */
    static final EntryRegistry5 SKULL = Items.SKULL;

    private ItemRegistry() {
    }
}
