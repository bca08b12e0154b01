package unnamed;

/** The item the name tags mark on its own line: the golden apple, its enchanted kind (damage 1). */
public final class MagicAPI {
    public static final EntryRegistry5 SPECIAL_ITEM = Items.GOLDEN_APPLE;

    private MagicAPI() {
    }
}
