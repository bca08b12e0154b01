package unnamed;

class ValueFilter
        implements IndexTest {
    final ItemFilter filter;
    final ChunkStore store;
    final Object[] values;
    boolean initialized;

    public ValueFilter(final ChunkStore chunkStore,
                final Object[] values,
                final ItemFilter itemFilter) {
        this.filter = itemFilter;
        this.store = chunkStore;
        this.initialized = false;
        this.values = values;
    }

    @Override
    public boolean test(final int i) {

        return this.filter.test(this.values[i]);
    }
}
