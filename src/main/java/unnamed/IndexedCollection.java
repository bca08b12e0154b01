package unnamed;


/**
 * Extends CollectionView with capacity, size and per-index presence queries.
 */
public interface IndexedCollection extends CollectionView {
    int capacity();

    boolean hasIndex(int index);

    int size();

    int isEmpty();
}
