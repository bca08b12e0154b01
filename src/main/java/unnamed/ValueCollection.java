/*
 * Exposes a Context3 map's values as a collection: iteration goes through ArrayValueAccessor,
 * membership is answered by the map, and removal scans the map's parallel keys and values arrays
 * directly.
 */
package unnamed;

import java.util.Iterator;

public class ValueCollection extends EntryCollection {
    final Context3 map;

    protected ValueCollection(Context3 map) {
        super(map);
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayValueAccessor(this, map);
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public boolean removeValue(Object value) {
        Object[] values = this.map.values;
        Object[] keys = this.map.keys;
        int index = values.length;
        // Walks from the last slot down to zero, so when a value appears more than once, the
        // highest-index match is removed.
        while (index-- > 0) {
            // identity match only counts for occupied slots; equality match is checked on any non-null value
            if (keys[index] != ChunkSource.FREE && keys[index] != ChunkSource.REMOVED && value == values[index] || values[index] != null && map.strategy.equivalent(values[index], value)) {
                // Returns right after this one removal, so each call removes at most one entry.
                this.map.removeAt(index);
                return true;
            }
        }
        return false;
    }
}
