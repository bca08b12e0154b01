/*
 * Guava Function that maps each ItemStack to the name of the key looked up for its item.
 */
package unnamed;

import com.google.common.base.Function;

final class KeyFunction
implements Function
{
    private static final String CLASS_CODE = "CL_00002168";

    public String formatKey(ItemStack c) {
        return ItemKeys.keyOf(c.getItem()).getName();
    }

    @Override
    public Object apply(Object object) {
        return this.formatKey((ItemStack)object);
    }
}
