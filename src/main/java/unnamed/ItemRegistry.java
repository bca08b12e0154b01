package unnamed;

/** Items under the names the jungle temple (Feature) uses. */
final class ItemRegistry {
    /** The enchanted book: randomLoot gives a loot entry of a randomly enchanted book. */
    static final SeedGenerator enchantedBook = Items.ENCHANTED_BOOK;

    /** The skull item (the skull block drops and picks it). */
    static final EntryRegistry5 SKULL = Items.SKULL;

    /** The rabbit's (FelineEntity) rare drop. */
    static final EntryRegistry5 LOOT_ITEM = Items.RABBIT_FOOT;

    /** The portal eye (TreeGenerator 612) a flying eye drops when it survives its flight. */
    static final EntryRegistry5 DROP_ITEM = EntryRegistry5.byId(612);

    private ItemRegistry() {
    }

    /** The same as EntryRegistry5.getId (the empty map's name). */
    static int getId(EntryRegistry5 item) {
        return EntryRegistry5.getId(item);
    }
}
