package unnamed;

/**
 * Besides indexed ItemStack entries, this sequence also tracks AbstractHighlightWidget members
 * through contains, add and remove.
 */
public interface DoubleSequence extends NamedResource
{

    public int size ();
    public ItemStack getStack (int index);

    /** getStack(index) under the name the beacon screen reads its payment slot by. */
    default ItemStack get (int index) {
        return getStack(index);
    }
    public ItemStack getStack (int index, int i);
    public ItemStack boxAt (int index);
    public void set (int index, ItemStack stack);
    int length2 ();

    void clear ();

    boolean contains (AbstractHighlightWidget widget);

    void add (AbstractHighlightWidget widget);

    void remove (AbstractHighlightWidget widget);

    boolean insertAt (int index, ItemStack stack);

    int indexOf (int i);

    void fill (int i, int j);

    int capacity ();

    void trimToSize ();

    /** add, remove, contains and size under the names the horse's container uses. */
    default void openInventory (AbstractHighlightWidget widget) {
        add(widget);
    }

    default void closeInventory (AbstractHighlightWidget widget) {
        remove(widget);
    }

    default boolean isUsableBy (AbstractHighlightWidget widget) {
        return contains(widget);
    }

    default int getSize () {
        return size();
    }

    /** The inventory's title (the horse screen's name for getElements). */
    default ElementCollection current () {
        return getElements();
    }
}
