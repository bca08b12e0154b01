/*
 * Supplies slot placement values and display names for items keyed by their name index, drawing on
 * the parent Box; when showFirst is set it selects index 0 and becomes visible at construction.
 */
package unnamed;

public class NameList extends SlotMarker
{
    private final Box parent2;
    private String[] names;
    private static final String CLASS_ID = "CL_00000003";

    public NameList(Box parent, boolean showFirst)
    {
        super(parent);
        this.parent2 = parent;
        if (showFirst)
        {
            this.setNameIndex(0);
            this.setVisible(true);
        }
    }

    @Override
    public int tryPlaceSlot(ItemStack stack, int slot)
    {
        // Ignores the slot argument: the stack's name index picks a parent label, and that label's
        // value is returned.
        return parent2.getLabelValue(parent2.getLabel(stack.getNameIndex()));
    }

    @Override
    public int toIndex(int index)
    {
        return index;
    }

    public NameList setNames(String[] names)
    {
        this.names = names;
        return this;
    }

    @Override
    public String getDisplayName(ItemStack stack)
    {
        if (names == null)
        {
            return super.getDisplayName(stack);
        }

        int index = stack.getNameIndex();
        // A name is appended only for an index within the array; index 3 with two names falls back
        // to the plain name.
        return index >= 0 && index < names.length ? super.getDisplayName(stack) + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + names[index] : super.getDisplayName(stack);
    }
}
