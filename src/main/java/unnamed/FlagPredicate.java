/*
 * Accepts only stacks of exactly one item and reports an enchantability of 1.
 */
package unnamed;

public class FlagPredicate
extends EntryRegistry5 {
    private static final String ID = "CL_00001775";

    @Override
    public boolean isCompatibleWith(ItemStack itemStack) {
        // A count of 0 or above 1 fails.
        return itemStack.count == 1;
    }

    @Override
    public int getEnchantability() {
        return 1;
    }
}
