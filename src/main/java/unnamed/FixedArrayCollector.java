/*
 * Stores each tested item in the supplied array, in call order, and always accepts it.
 */
package unnamed;

public final class FixedArrayCollector<T> implements ItemFilter<T> {

    private final T[] items;

    private int size = 0;

    public FixedArrayCollector(final T[] items) {
        this.items = items;
    }

    @Override
    public final boolean test(final T item) {
        items[size++] = item;
        return true;
    }

}
