/*
 * Adapts an item filter to an index test by passing it the element at the given position of the
 * array held from construction.
 */
package unnamed;

class ValueFilter
        implements IndexTest {
    final ItemFilter filter;
    final BackingCollection6 store;
    final Object[] values;
    boolean initialized;

    public ValueFilter(final BackingCollection6 chunkStore,
                final Object[] values,
                final ItemFilter itemFilter) {
        this.filter = itemFilter;
        this.store = chunkStore;
        this.initialized = false;
        this.values = values;
    }

    @Override
    public boolean test(final int i) {

        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.filter.test(this.values[i]);
    }
}
