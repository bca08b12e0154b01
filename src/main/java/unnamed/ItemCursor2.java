/*
 * Cursor over an ItemList7 that reads float and short values at the current index, updates
 * priorities in place and removes entries under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ItemCursor2 extends BaseIterator implements ShortRangeProvider {

    final ItemList7 items;

    ItemCursor2(ItemList7 items, ItemList7 list) {
        super(list);
        this.items = items;
    }

    @Override
    public void refresh() {
        advance();
    }


    @Override
    public float getRange() {
        return items.floatValues[index];
    }

    @Override
    public short getPriority() {
        return items.values[index];
    }

    @Override
    public short setPriority(short s) {
        // Returns the overwritten value so callers can see what was replaced.
        short s1 = getPriority();
        items.values[index] = s;
        return s1;
    }

    @Override
    public void remove() {
        // Fails fast when the table size no longer matches the size this cursor expects.
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try {
            table.lock();
            items.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Tracks this cursor's own removal so later checks still pass.
        expectedSize--;
    }

}
