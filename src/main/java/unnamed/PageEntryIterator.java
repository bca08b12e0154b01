/*
 * Iterates the view's map as MapNodeEntry objects, pairing each value read from the map's entry
 * cursor with the Short key the map gives for the cursor's current index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class PageEntryIterator implements Iterator {
    final EntrySetView entrySet;
    private final Accessor2 iterator;
    
    PageEntryIterator(final EntrySetView view) {
        super();
        this.entrySet = view;
        this.iterator = this.entrySet.map.entries.cursor();
    }
    
    /**
     * The key lookup comes after both cursor calls, so it uses the cursor's index at that point.
     */
    public Map.Entry nextEntry() {
        this.iterator.nextIndex();
        final Object nextElement = this.iterator.nextElement();
        final Short n = this.entrySet.map.keyFor(this.iterator.currentIndex());
        return new MapNodeEntry(this, n, nextElement);
    }
    
    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public void remove() {
        this.iterator.remove();
    }
    
    @Override
    public Object next() {
        return this.nextEntry();
    }
}
