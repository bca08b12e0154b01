/*
 * Guava function that maps an ItemStack to the name LabelFormat.lookupName returns for its raw id
 * plus 4; any other input fails the cast.
 */
package unnamed;

import com.google.common.base.Function;

final class ObjectToStringFunction implements Function {

    private static final String lookupKey = "CL_00002164";

    public String toLabel(ItemStack c) {
        return LabelFormat.lookupName(c.getRawId() + 4).getName();
    }

    @Override
    public Object apply(Object o) {
        return this.toLabel((ItemStack) o);
    }
}
