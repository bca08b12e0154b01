/*
 * Walks the int indices of the store's chunk collection, and returns the element for each index
 * through getElement; remove drops the current index and then releases its chunk.
 */
package unnamed;

class SafeIterator extends ElementIterator2 {
    Countable source;

    int cursor;

    final ChunkStore store;

    SafeIterator(ChunkStore chunks, ChunkSource delegate) {
        super(delegate);
        store = chunks;
        source = store.chunks.iterator();
    }

    @Override
    public Object next() {
        // The index is kept so that remove() can release the chunk last returned.
        cursor = source.nextInt();
        return getElement(cursor);
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public void remove() {
        source.remove();

        try {
            owner.markRemoved();
            store.releaseChunk(cursor);
        } finally {
            // The finally block clears the removing flag even if markRemoved or releaseChunk
            // throws.
            owner.setRemoving(false);
        }
    }
}
