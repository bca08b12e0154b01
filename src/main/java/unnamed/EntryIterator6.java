/*
 * Walks the map's table through one ValueHolder cursor and turns each step into a BucketEntry
 * holding the key and its Integer value, or null. hasNext and remove delegate to that same cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator6 implements Iterator {
    private final ValueHolder source;
    final ValueMap map;

    EntryIterator6(ValueMap c) {
        this.map = c;
        source = map.table.head.getFirst();
    }

    public Map.Entry nextEntry() {
        // The cursor moves first, so index and key below are read from the new position.
        source.advance();
        int i = source.index();
        // an index equal to the table's empty marker has no value
        Integer integer = i == this.map.table.head.emptyIndex()
                ? null
                : this.map.table.head.valueAt(i);
        Object o = source.key();
        return new BucketEntry(this, o, integer);
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public void remove() {
        this.source.remove();
    }

    @Override
    public Object next() {
        return this.nextEntry();
    }
}
