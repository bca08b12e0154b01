/*
 * Walks a cursor over the holder's table nodes and turns each position into a Byte key and Integer
 * count, wrapped in a TaggedEntry that keeps a reference back to this iterator; hasNext and remove
 * go straight to the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator29 implements Iterator {
    private final Cursor6 iterator;

    final EntryHolder holder;

    EntryIterator29( EntryHolder child ) {
        this.holder = child;
        this.iterator = holder.table.nodes.cursor();
    }

    public Map.Entry<Byte, Integer> nextEntry() {

        // The cursor is reset before each read, so the key and the size below both come from its
        // state after that reset.
        this.iterator.reset();
        byte key = this.iterator.readByte();

        // Sentinel key and count values are exposed as null
        Byte localKey = key == this.holder.table.nodes.noEntryKey() ? null : this.holder.table.nodes.valueFor( key );

        int count = this.iterator.size();

        Integer nodeCount2 = count == this.holder.table.nodes.isEmptyCount() ? null : this.holder.table.nodes.countFor( count );

        return new TaggedEntry( this, nodeCount2, localKey );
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
