/*
 * Callback that decides whether the element at a given index is accepted.
 */
package unnamed;

public interface IndexedFilter<T> {
    boolean accept(int index, T sq);
}
