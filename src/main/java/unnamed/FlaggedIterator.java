/*
 * Walks a table's value slots by index, with the base iterator moving the position; flags from the
 * lookup's source decide which slots valueAt exposes.
 */
package unnamed;

import java.util.Iterator;

class FlaggedIterator extends BaseIterator implements Iterator {
    protected final ByteTable2 table;
    final LookupSet lookup;

    public FlaggedIterator(LookupSet lookup, ByteTable2 table) {
        super(table);
        this.lookup = lookup;
        this.table = table;
    }

    // Yields the slot's value only when its flag is exactly 1; otherwise null.
    protected Object valueAt(int i) {
        byte[] flags = lookup.source.flags;
        final Object o = table.values[i];
        return flags[i] != 1
                ? null : o;
    }

    @Override
    public Object next() {
        // Returns the raw slot at the advanced index, without valueAt's flag check.
        advance();
        return table.values[index];
    }
}
