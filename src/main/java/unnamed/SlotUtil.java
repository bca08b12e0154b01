package unnamed;

/**
 * Equipment slots of stacks: 0 is the hand, 1 to 4 the armor slots.
 */
public class SlotUtil {

    public static int indexOf(ItemStack stack) {
        return stack.getItem() instanceof ColorTintedTile ? ((ColorTintedTile) stack.getItem()).posX + 1 : 0;
    }
}
