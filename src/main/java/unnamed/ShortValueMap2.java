/*
 * Declares a map from primitive double keys to primitive short values, without boxing. Its methods
 * cover bulk copying, key and value views, and a Trove TDoubleShortIterator. Traversal and
 * filtering run through the DoubleFilter, ShortPredicate and ThresholdTest2 callbacks, each of
 * which returns a boolean.
 */
package unnamed;

import gnu.trove.iterator.TDoubleShortIterator;

import java.util.Map;

public interface ShortValueMap2 {
    public double getNoEntryValue();

    public short putIfAbsent(double key, short value);

    /**
     * This overload copies from a boxed java.util.Map, while the next takes another map of this
     * same interface.
     */
    public void putAll(Map<? extends Double, ? extends Short> map);

    public void putAll(ShortValueMap2 map);

    public short remove(double key);

    public void clear();

    public boolean isEmpty();

    public short replaceValue(double key, short value);

    public short increment(double key);

    public int size();

    public Container3 keySet();

    public double[] keys();

    /**
     * The caller passes in an array for the keys to go into, and keys() takes no array.
     */
    public double[] toKeyArray(double[] array);

    public TDoubleShortIterator iterator();

    public short getShortValue();

    public short[] values();

    public short[] toValueArray(short[] array);

    public boolean containsValue(short value);

    public boolean containsKey(double key);

    public Dimensional asDimensional();

    public boolean forEachKey(DoubleFilter filter);

    public boolean forEachValue(ShortPredicate predicate);

    public boolean forEachEntry(ThresholdTest2 test);

    public void transformValues(ShortFunction function);

    public boolean retainEntries(ThresholdTest2 test);

    public boolean removeKey(double key);

    public boolean replace(double key, short value);

    /**
     * Takes two separate amounts, one to adjust by and one to put.
     */
    public short adjustOrPut(double key, short adjustAmount, short putAmount);
}
