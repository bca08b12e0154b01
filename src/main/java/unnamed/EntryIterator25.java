package unnamed;

class EntryIterator25 implements java.util.Iterator {
    private final Property2 cursor;

    final EntrySetView owner;

    EntryIterator25(EntrySetView c) {
        owner = c; {
            // One cursor from the owner's table serves the whole iteration.
            cursor = this.owner.map.table.cursor();
        } 
    }

    public java.util.Map.Entry nextEntry() {
        // Each call advances the cursor, then reads the value before the key.
        cursor.skip(); 
        short s = cursor.readShort();
        // the table's missing-value marker is exposed as a null value
        Short s1 = s == owner.map.table.missingValue() ? null : owner.map.table.valueOf(s);
        Object o = cursor.readKey();
        // The entry also holds this iterator, with the key and a possibly null value.
        return new TableEntry(this, o, s1);
    }

    @Override
    public boolean hasNext() {
        return cursor.hasNext();
    }

    @Override
    public void remove() {
        // Removal acts at the cursor's current position.
        cursor.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }

}
