/*
 * Narrows the parent iterator contract by redeclaring hasNext and remove as overrides.
 */
package unnamed;

public interface RemovableIterator extends RemovableIterator2 {
    @Override
    boolean hasNext();
    @Override
    void remove();
}
