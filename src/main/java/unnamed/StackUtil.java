package unnamed;

/** The banner pattern recipe (WinChecker) reads the number of layers a banner already holds here. */
public final class StackUtil {
    private StackUtil() {
    }

    /** The number of pattern layers on the banner stack (CellUtil.cellCount). */
    public static int getMaxCount(ItemStack stack) {
        return CellUtil.cellCount(stack);
    }
}
