/*
 * Declares a map from primitive long keys to primitive short values, so no boxing is needed. It
 * uses Trove's TShortCollection for its value view and project callback types for iteration and
 * bulk edits.
 */
package unnamed;

import gnu.trove.TShortCollection;

import java.util.Map;

public interface LongShortMap2
{
    long lowestKey();

    short defaultValue();

    short put(long key, short value);

    short putIfAbsent(long key, short value);

    /**
     * The two overloads copy entries either from a boxed java.util.Map or from another map of this
     * type.
     */
    void putAll(Map<? extends Long, ? extends Short> map);
    
    void putAll(LongShortMap2 map);

    short remove(long key);

    void clear();

    boolean isEmpty();

    short get(long key);

    int size();

    KeySet keys();

    long[] keysArray();

    long[] toArray(long[] dest);

    TShortCollection values();

    short[] valuesArray();

    short[] toArray(short[] dest);

    boolean containsValue(short value);

    boolean hasKey(long key);

    ShortCounter iterator();

    /**
     * Each forEach method, like retainEntries, takes a callback and returns a boolean.
     */
    boolean forEachKey(LongHandler procedure);

    boolean forEachValue(ShortPredicate procedure);

    boolean forEachEntry(LongShortTester procedure);

    void transformValues(ShortFunction function);

    boolean retainEntries(LongShortTester procedure);

    boolean removeKey(long key);

    boolean replace(long key, short newValue);

    /**
     * The amount to apply and the value to use for an absent key are both passed in explicitly.
     */
    short adjustValue(long key, short amount, short theDefaultValue);
}
