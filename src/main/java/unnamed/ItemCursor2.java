package unnamed;

import java.util.ConcurrentModificationException;

class ItemCursor2 extends BaseIterator implements ShortRangeProvider {

    final ItemList7 items;

    ItemCursor2(ItemList7 items, ItemList7 list) {
        super(list);
        this.items = items;
    }

    @Override
    public void reset() {
        checkState();
    }


    @Override
    public float current() {
        return items.floatValues[position];
    }

    @Override
    public short getPriority() {
        return items.values[position];
    }

    @Override
    public short setPriority(short s) {
        short s1 = getPriority();
        items.values[position] = s;
        return s1;
    }

    @Override
    public void remove() {
        // Fails fast when the list size differs from the count this cursor recorded.
        if (count != list.size())
            throw new ConcurrentModificationException();
        try {
            list.unlockAll();
            items.removeAt(position);
        } finally {
            // The lock is cleared even when removeAt throws.
            list.setLocked(false);
        }
        // Decremented only after a successful removal, so the next size check matches.
        count--;
    }

}
