package unnamed;

/**
 * Holds the creative inventory's shared 45-cell grid (five rows of nine): the creative container
 * (ChestContainer) writes the items of the rows scrolled to into it, and its grid slots show them.
 */
class ChestHolder
{
    /** The grid; its name is chosen for this build. */
    static final Grid chestInventory = new Grid();

    static class Grid extends BaseOption
    {
        Grid()
        {
            super("creative", false, 45);
        }

        /** The same as set, under the name the creative container writes its cells by. */
        void setItem(int index, ItemStack stack)
        {
            this.set(index, stack);
        }
    }
}
