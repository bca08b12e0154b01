/*
 * Wraps a list of IndexRange entries together with a collection-wide offset, offset value, limit
 * and unbounded flag, and answers per-index queries about those entries. Per-entry lookups cast
 * the stored element to IndexRange, and an unbounded entry takes the collection's limit as its
 * end.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ItemCollection implements Marker4 {
    private final List items;
    private final int offsetValue;
    private final int offset;
    private final int limit;
    private final boolean unbounded;
    private static final String CLASS_ID = "CL_00001106";

    public ItemCollection(List items, int offsetValue, int offset, int limit, boolean unbounded) {
        super();
        this.items = items;
        this.offsetValue = offsetValue;
        this.offset = offset;
        this.limit = limit;
        this.unbounded = unbounded;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getOffsetValue() {
        return this.offsetValue;
    }

    public int size() {
        return this.items.size();
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isUnbounded() {
        return this.unbounded;
    }

    private IndexRange itemAt(int index) {
        // Elements are cast on read, so a non-IndexRange element throws ClassCastException here.
        return (IndexRange) this.items.get(index);
    }

    public int getBoundAt(int idx) {
        IndexRange c = this.itemAt(idx);
        // If the limit is 10, an unbounded entry reports 10 and a bounded entry reports its own
        // second value.
        return c.isUnbounded() ? this.limit : c.getSecond();
    }

    public boolean isBoundedAt(int idx) {
        return !((IndexRange) this.items.get(idx)).isUnbounded();
    }

    public int getOffsetAt(int idx) {
        return ((IndexRange) this.items.get(idx)).getFirst();
    }

    /**
     * Entries sharing a start value add it only once, and an empty list gives an empty set.
     */
    public Set getFirsts() {
        HashSet hs = Sets.newHashSet();
        Iterator iter = this.items.iterator();
        while (iter.hasNext()) {
            IndexRange c = (IndexRange) iter.next();
            hs.add(c.getFirst());
        }
        return hs;
    }
}
