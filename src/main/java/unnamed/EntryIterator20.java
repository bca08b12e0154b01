/*
 * Iterates an EntryMap3 through one ProgressValue cursor taken from its table head. Each step
 * turns the cursor's progress into a Float key and pairs it with the cursor's value in a
 * ScoredEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator20 implements Iterator
{
    private final ProgressValue source;
    final EntryMap3 map;
    
    EntryIterator20(EntryMap3 c) {
        this.map = c;
        // The cursor is fetched once here, so hasNext, next and remove all share and advance the
        // same position.
        this.source = this.map.table.head.first();
    }
    
    public Map.Entry nextEntry() {
        this.source.reset();
        final float f = this.source.progress();
        // the sentinel key value maps to a null key
        final Float f1 = (f == this.map.table.head.getLimit()) ? null : this.map.table.head.toKey(f);
        final Object o = this.source.getValue();
        return new ScoredEntry(this, o, f1);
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
