package unnamed;

import java.util.ConcurrentModificationException;

class BackedIterator2 extends BaseIterator implements FloatProvider {
    final ItemList2 list;
    
    BackedIterator2(ItemList2 list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public float nextFloat() {
        advance();
        return this.list.values[this.lastReturned];
    }
    
    @Override
    public void remove() {
        // The size must still match the count this iterator expects; otherwise the table changed
        // outside this iterator.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.beginUpdate();
            this.list.removeAt(this.lastReturned);
        }
        finally {
            // Runs even if removeAt throws, so the table never stays in updating mode.
            this.table.setUpdating(false);
        }
        // Counts this iterator's own removal so the next size check still matches.
        this.expectedSize--;
    }
}
