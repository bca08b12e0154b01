/*
 * Iterates the delegate store's cells and wraps each current value and its key's expiry in a
 * ManagedEntry. hasNext and remove act directly on the one shared cell.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator18 implements Iterator {
    private final ValueCell2 table;
    final LongMap map;

    EntryIterator18(LongMap map) {
        this.map = map;
        // The field is final, so this one cell object is refreshed in place on each step and never
        // replaced.
        this.table = map.delegate.store.firstCell();
    }

    public Map.Entry nextEntry() {
        table.refresh();
        long key = table.getVersion();
        Long expiry;

        // the store's null key carries no expiry
        expiry = key == map.delegate.store.nullKey() ? null : map.delegate.store.getExpiry(key);

        return new ManagedEntry(this, table.get(), expiry);
    }

    @Override
    public boolean hasNext() {
        return table.hasNext();
    }

    @Override
    public void remove() {
        table.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
