/*
 * Maps an item stack to the plain string of its display name for Guava; apply casts its argument,
 * so non-ItemStack input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

final class NameExtractor implements Function {
    private static final String NAME_KEY = "CL_00002166";

    NameExtractor() {
    }

    public String extract(ItemStack stack) {
        return Components.plain(stack.getDisplayName()).getString();
    }

    @Override
    public Object apply(Object stack) {
        return extract(((ItemStack) stack));
    }
}
