/*
 * Adapts a raw Guava Function by casting each input to ItemStack and returning the key resolved
 * for its item through Items.LOOKUP.
 */
package unnamed;

import com.google.common.base.Function;

final class ComponentNameFunction implements Function
{
    private static final String CLASS_ID = "CL_00002176";

    public String extractKey( ItemStack stack )
    {
        return ItemLookup.resolve( Items.LOOKUP, stack.getItem() ).resolve();
    }

    @Override
    public Object apply( Object input )
    {
        return this.extractKey( (ItemStack) input );
    }
}
