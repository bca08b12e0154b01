package unnamed;

import com.google.common.base.Function;

final class LabelFunction implements Function
{
    private static final String registryKey = "CL_00002163";

    // The lowest metadata bit selects which of the two labels is returned.
    public String toLabel( ItemStack stack )
    {
        return (stack.getMetadata() & 1) == 1 ? Translator.translate( "MmU3MWM1OWE4Yzc0NDQ2ZjRhNDVmYTVjNjUzNTNkYmFiNjkxSOSC" )
                : Translator.translate( "MjJjMzg3NTE4NDY3Mjg5ZjBlMmY3N2FmZDgyYTBiNDBiSOSC" );
    }

    /**
     * The cast is unchecked: a non-ItemStack argument throws ClassCastException, and null fails
     * later at getMetadata.
     */
    @Override
    public Object apply( Object obj )
    {
        return this.toLabel( (ItemStack) obj );
    }
}
