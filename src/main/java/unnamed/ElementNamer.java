/*
 * Names an item stack by the path of its item's registry key.
 */
package unnamed;

import com.google.common.base.Function;

final class ElementNamer implements Function
{
    private static final String lookupKey = "CL_00002170";

    public String describe(final ItemStack c) {
        return Items.getKey(c.getItem()).getPath();
    }
    
    @Override
    public Object apply(final Object o) {
        // Any argument that is not an ItemStack fails the cast.
        return this.describe((ItemStack)o);
    }
}
