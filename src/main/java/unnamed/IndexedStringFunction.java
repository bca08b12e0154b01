/*
 * Maps an item stack to one string from a fixed array, using the stack's metadata as the index.
 */
package unnamed;

import com.google.common.base.Function;

class IndexedStringFunction implements Function {

    private static final String CLASS_ID = "CL_00002161";
    final String[] values;

    IndexedStringFunction(String[] values) {
        this.values = values;
    }

    public String pick(ItemStack stack) {
        int index = stack.getMetadata();
        // out-of-range indices fall back to the first value
        if (index < 0 || index >= this.values.length) {
            index = 0;
        }
        return this.values[index];
    }

    @Override
    public Object apply(Object object) {
        // Casts the argument to ItemStack, so any other type throws a ClassCastException.
        return this.pick((ItemStack) object);
    }

}
