/*
 * A ScrollableEntryList subclass that passes its constructor arguments unchanged to the parent and
 * supplies a title by translating a decoded key.
 */
package unnamed;

import java.util.List;

public class BoundedList extends ScrollableEntryList
{
    private static final String CLASS_ID = "CL_00000824";

    public BoundedList(final AppBootstrap par1Minecraft, final int par2, final int par3, final List par4List)
    {
        super(par1Minecraft, par2, par3, par4List);
    }

    @Override
    protected String getTitle()
    {
        return Translator.translate(StringDecoder.decode("ZDNmYzUwNjNhZTNhMTZjODgxNGFiYWUwZDgyNjI3NmE2Y2VmSOSC"));
    }
}
