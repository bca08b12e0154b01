package unnamed;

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
        return null;
    }
}
