package unnamed;

import java.util.ConcurrentModificationException;

class OwnedListIterator extends BaseIterator implements DoubleValueProvider
{
    final ItemStore store;

    OwnedListIterator(ItemStore store, ByteTable table)
    {
        super(table);
        this.store = store;
    }

    @Override
    public double getScale()
    {
        refresh();
        return store.values[ResourceLocation3];
    }

    @Override
    public void remove()
    {
        // Any size change not made through this iterator fails fast before locking.
        if(mmodCount2 != handle.size())
            throw new ConcurrentModificationException();
        try
        {
            handle.lock();
            store.removeAt(ResourceLocation3);
        }
        finally
        {
            // Unlocks even when removeAt throws; mmodCount2 is then left unchanged.
            handle.setLocked(false);
        }
        // keep the expected size in step with the removal
        mmodCount2--;
    }

}
