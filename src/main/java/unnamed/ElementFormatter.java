/*
 * Turns an item stack into the name its element is registered under.
 */
package unnamed;

import com.google.common.base.Function;

final class ElementFormatter implements Function
{
    private static final String classId = "CL_00002174";
    
    public String format(final ItemStack stack) {
        return ElementRegistry.lookup(stack.getElementId()).getName();
    }
    
    @Override
    public Object apply(final Object input) {
        // A non-ItemStack input throws ClassCastException here.
        return this.format((ItemStack)input);
    }
}
