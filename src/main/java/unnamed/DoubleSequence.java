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
}
