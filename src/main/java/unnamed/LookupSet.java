/*
 * Exposes the entries of a ByteTable2 as a set, iterating through ArrayIterator and answering
 * membership either through the table's own contains or through a backward linear scan of its
 * arrays.
 */
package unnamed;

import java.util.Iterator;

public class LookupSet extends DelegatingSet12 {
    final ByteTable2 source;

    protected LookupSet(ByteTable2 bt) {
        super(bt);
        source = bt;
    }

    @Override
    public Iterator iterator() {
        return new ArrayIterator(this, source);
    }

    @Override
    public boolean contains3(Object object) {
        return source.contains(object);
    }

    @Override
    public boolean containsInArray(Object object) {
        int index;
        Object[] elements = source.elements;
        byte[] flags = source.flags;
        // Only slots flagged with 1 hold live entries
        for (index = elements.length;
             index-- > 0;) {
            // A slot matches by identity or equals, so a null argument matches a live null slot;
            // seek receives the matching index before true is returned.
            if (flags[index] != 1 || object != elements[index] && (null == elements[index] || !elements[index].equals(object))) continue;
            source.seek(index);
            return true;
        }
        return false;
    }
}
