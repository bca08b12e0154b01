package unnamed;

/**
 * What the banner copy recipe (PairFinder) reads off a banner stack: its base colour and the
 * number of pattern layers on it (as the banner block entity CellUtil stores them).
 */
public final class ItemUtils {
    private ItemUtils() {
    }

    /** The banner's base colour (CellUtil.cellTypeOf). */
    public static int getItemId(ItemStack stack) {
        return CellUtil.cellTypeOf(stack);
    }

    /** The number of pattern layers on the banner (CellUtil.cellCount). */
    public static int getCount(ItemStack stack) {
        return CellUtil.cellCount(stack);
    }
}
