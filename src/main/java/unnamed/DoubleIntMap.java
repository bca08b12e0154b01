/*
 * Declares a map from primitive double keys to primitive int values, with methods for lookup,
 * update and removal. It can be filled from a boxed Map<? extends Double, ? extends Integer> or
 * from another DoubleIntMap. Its contents can be read out as arrays, walked through entries() or
 * cursor(), and tested or pruned with the methods that take predicates.
 */
package unnamed;


import java.util.Map;

public interface DoubleIntMap {
    double getEmptyKey();

    int getKeyCount();

    int getOrDefault(double key, int defaultValue);

    int adjustValue(double key, int delta);

    void putAll(Map<? extends Double, ? extends Integer> sourceMap);

    void putAll(DoubleIntMap dii);

    int remove(double key);

    void clear();

    boolean isEmpty();

    int indexOf(double key);

    int size();

    EntryIterator entries();

    double[] keys();

    double[] retainValues(double[] content);

    CollectionView keySet();

    int[] values();

    int[] retainKeys(int[] content);

    boolean containsValue(int value);

    boolean containsKey(double key);

    Scalable cursor();

    boolean containsEntry(DoubleFilter predicate);

    boolean retainEntries(IndexTest procedure);

    boolean removeKey(DoubleIntPredicate predicate);

    void forEachEntry(IntMapper procedure);

    boolean removeEntry(DoubleIntPredicate predicate);

    boolean removeValueKey(double value);

    boolean containsPair(double key, int value);

    int putIfAbsent(double key, int value, int defaultValue);
}
