package unnamed;

import gnu.trove.Class869;

/**
 * Extends Class869 with capacity, size and per-index presence queries.
 */
public interface IndexedCollection extends Class869 {
    int capacity();

    boolean hasIndex(int index);

    int size();

    int isEmpty();
}
