/*
 * Collects key and integer pairs as SortableEntry items, with addEntry returning the builder so
 * calls chain, then sorts and wraps them in a SlotList.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ListBuilder
{
    private List items;
    private static final String ID = "CL_00002383";
    
    public ListBuilder() {
        this.items = Lists.newArrayList();
    }
    
    public ListBuilder addEntry(final ByteDoubleMapQuery key, final int n) {
        this.items.add(new SortableEntry(key, n));
        return this;
    }
    
    public SlotList sortedCopy() {
        // Sorts the builder's own list in place by SortableEntry's natural order.
        Collections.sort(this.items);
        final SlotList list = new SlotList(this.items);
        return list;
    }
    
    public ByteDoubleMapQuery getResult() {
        // The first item is the lowest-ordered entry only after sortedCopy has run; an empty list
        // throws IndexOutOfBoundsException.
        return ((SortableEntry) this.items.get(0)).key;
    }
}
