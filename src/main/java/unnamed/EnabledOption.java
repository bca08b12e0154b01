/*
 * A VariantShape whose useAlternate override unconditionally returns true.
 */
package unnamed;

public class EnabledOption extends VariantShape
{
    private static final String CLASS_ID = "CL_00002114";

    @Override
    public boolean useAlternate()
    {
        return true;

    }

}
