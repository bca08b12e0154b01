/*
 * Declares a removable iterator that can also report its element count.
 */
package unnamed;

public interface Countable extends RemovableIterator2 {
   int size();
}
