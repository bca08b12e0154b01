/*
 * Declares a collection of int values that can be read by key and by position. It offers range
 * queries for sum, max and binary search, bulk loading from a map or another collection, and
 * removal or scanning driven by predicate and mapper callbacks.
 */
package unnamed;


import java.util.Map;

public interface IntCollection {
    int getLength();

    int getMin();

    int sumRange(int start, int end);

    int maxRange(int start, int end);

    void putAll(Map<? extends Integer, ? extends Integer> map);

    void addAll(IntCollection other);

    int get(int key);

    void clear();

    boolean isEmpty();

    int valueAt(int index);

    int size();

    CollectionView getView();

    int[] getKeys();

    int[] getKeys(int[] dest);

    /**
     * Returns the same CollectionView type as getView, so iteration goes through that view type.
     */
    CollectionView iterator();

    int[] toArray();

    int[] fillArray(int[] dest);

    boolean contains(int value);

    boolean remove(int value);

    ScoreHolder getHolder();

    boolean removeAll(IndexTest test);

    boolean retainAll(IndexTest test);

    boolean removeIf(IntPairPredicate predicate);

    void forEach(IntMapper mapper);

    boolean containsMatch(IntPairPredicate predicate);

    boolean containsIndex(int index);

    boolean replace(int key, int value);

    int binarySearchRange(int value, int start, int end);
}
