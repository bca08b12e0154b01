package unnamed;

/**
 * The items a jungle temple (FeatureGenerator2) chest may hold, and the arrows of its trap
 * dispensers (EXTRA_ELEMENT). Which item each entry is, is chosen for this build.
 */
final class ElementRegistry {
    static final EntryRegistry5 SMALL_STACK_ELEMENT = Items.GEM;
    static final EntryRegistry5 MEDIUM_STACK_ELEMENT = Items.METAL_INGOT;
    static final EntryRegistry5 LARGE_STACK_ELEMENT = Items.SOFT_METAL_INGOT;
    static final EntryRegistry5 SCARCE_STACK_ELEMENT = Items.CRYSTALS;
    static final EntryRegistry5 BULK_ELEMENT = Items.Z_BONE;
    static final EntryRegistry5 FREQUENT_ELEMENT = Items.HIDE;
    static final EntryRegistry5 SINGLE_ELEMENT = Items.BOOK;
    static final EntryRegistry5 FIRST_RARE_ELEMENT = Items.BUCKET;
    static final EntryRegistry5 SECOND_RARE_ELEMENT = Items.FLINT_AND_STEEL;
    static final EntryRegistry5 THIRD_RARE_ELEMENT = Items.GLOWSTONE_DUST;
    static final EntryRegistry5 EXTRA_ELEMENT = Items.ARROW;

    private ElementRegistry() {
    }
}
