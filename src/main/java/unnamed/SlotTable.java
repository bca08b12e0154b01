package unnamed;

/**
 * The player's inventory: slots 0 to 8 are the hotbar, 9 to 35 the rest of the main inventory and
 * 36 to 39 the armor. currentItem is the selected hotbar slot.
 */
public class SlotTable extends BaseOption
{
    public final AbstractHighlightWidget owner;
    public int currentItem;

    public SlotTable(String name, AbstractHighlightWidget owner)
    {
        super(name, false, 40);
        this.owner = owner;
    }

    public ItemStack getCurrentItem()
    {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.getStack(this.currentItem) : null;
    }

    @Override
    public boolean contains(AbstractHighlightWidget player)
    {
        return player == this.owner;
    }
}
