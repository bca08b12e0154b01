package unnamed;

import java.util.List;

public class PermissiveResolver extends EntryRegistry5
{
    private static final String __OBFID = "CL_00000004";

    public PermissiveResolver()
    {
    }

    @Override
    public boolean isDirty()
    {
        // Always reports dirty, and accepts returns null for every input.
        return true;
    }

    public Processor accepts(ItemStack stack, World2 world, AbstractHighlightWidget widget)
    {
        return this.createProcessor(stack, world, widget);
    }

    /** The packet that brings the holder's client up to date with this item's data (a map's), or null. */
    public Processor createProcessor(ItemStack stack, World2 world, AbstractHighlightWidget widget)
    {
        return null;
    }

    /** Each stack's damage is its own kind (a map's number): the same as setReady. */
    public EntryRegistry5 setPermissive(boolean permissive)
    {
        return this.setReady(permissive);
    }

    /** The lines this item adds to its tooltip (layout calls it). */
    public void addTooltipLines(ItemStack stack, AbstractHighlightWidget player, List tooltip, boolean advanced)
    {
    }

    @Override
    public void layout(ItemStack stack, AbstractHighlightWidget player, List tooltip, boolean advanced)
    {
        this.addTooltipLines(stack, player, tooltip, advanced);
    }
}
