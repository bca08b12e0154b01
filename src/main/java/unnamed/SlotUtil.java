package unnamed;

/**
 * Equipment slots of stacks: 0 is the hand, 1 to 4 the armor slots.
 */
public class SlotUtil {

    public static int indexOf(ItemStack stack) {
        // posX counts from the head (0) down to the feet (3); the armor slots count up from the
        // feet (slot 1) to the head (slot 4), as the skeleton's helmet and the inventory's 36-39 do.
        return stack.getItem() instanceof ColorTintedTile ? 4 - ((ColorTintedTile) stack.getItem()).posX : 0;
    }
}
