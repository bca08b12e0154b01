/*
 * Block type that is always enabled, does not render, reports an invisible render type and always
 * rolls zero intensity. It installs the default handler when constructed.
 */
package unnamed;

import java.util.Random;

public class WeightedChoice2 extends ConditionalBlock
{
    private static final String registryKey = "CL_00000249";

    public WeightedChoice2(final Material flagSet, final boolean b) {
        super(flagSet, b);
        this.setHandler(Handlers.DEFAULT_HANDLER);
    }
    
    @Override
    public int rollIntensity(final Random random) {
        // Zero for every call, and the Random argument is never read.
        return 0;
    }
    
    @Override
    protected boolean isEnabled2() {
        return true;
    }
    
    @Override
    public boolean canRender() {
        return false;
    }
    
    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.INVISIBLE;
    }
}
