package unnamed;

/**
 * The lock code of a container: only a player holding an item named by the key may open it.
 * EMPTY (no key) locks nothing.
 */
public class Inventory
{
    public static final Inventory EMPTY = new Inventory("");
    private static final String TAG = "lock";
    private final String key;

    public Inventory(String key)
    {
        this.key = key;
    }

    public boolean isEmpty()
    {
        return this.key == null || this.key.isEmpty();
    }

    public String getKey()
    {
        return this.key;
    }

    public void save(NbtCompound tag)
    {
        tag.putString(TAG, this.key);
    }

    public static Inventory load(NbtCompound tag)
    {
        return tag.contains(TAG, 8) ? new Inventory(tag.getString(TAG)) : EMPTY;
    }
}
