/*
 * Maps an item stack to its translated item name with surrounding whitespace trimmed, for use as a
 * Guava Function.
 */
package unnamed;

import com.google.common.base.Function;

final class NameFunction2 implements Function
{
    private static final String classId = "CL_00002171";

    public String lookupName(ItemStack stack)
    {
        return Translator.translate(stack.getItemName()).trim();
    }

    @Override
    public Object apply(Object o)
    {
        // The unchecked cast throws ClassCastException for non-ItemStack input.
        return this.lookupName((ItemStack)o);
    }
}
