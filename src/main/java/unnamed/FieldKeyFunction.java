/*
 * Maps an ItemStack to the name of the registry entry looked up by its class id, as a Guava
 * Function.
 */
package unnamed;

import com.google.common.base.Function;

final class FieldKeyFunction implements Function
{

    private static final String ID = "CL_00002178";

    public String keyOf(ItemStack stack)
    {
        return EntryRegistry.lookup(stack.classId()).getName();
    }

    @Override
    public Object apply(Object obj)
    {
        // A non-ItemStack argument fails this cast with a ClassCastException.
        return keyOf((ItemStack) obj);
    }
}
