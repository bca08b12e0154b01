/*
 * Adds to RemovableIterator2 one method that returns a short value.
 */
package unnamed;

public interface ShortProvider extends RemovableIterator2 {
    short getValue();
}
