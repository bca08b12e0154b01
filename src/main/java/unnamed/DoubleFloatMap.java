/*
 * Declares a map from primitive double keys to float values, so entries never box to Double or
 * Float. Contents can be read as key and value arrays, a Trove float collection, a cursor or
 * callback traversals. There are also Map-based bulk insertion and conditional insert, adjust and
 * replace operations.
 */
package unnamed;

import gnu.trove.TFloatCollection;

import java.util.Map;

public interface DoubleFloatMap {
    /**
     * Primitive keys and values have no null, so the interface exposes its own sentinel key and
     * value.
     */
    double getNoEntryKey();

    float getNoEntryValue();

    float put(double key, float value);

    float putIfAbsent(double key, float value);

    void putAll(Map<? extends Double, ? extends Float> map);

    void putAll(DoubleFloatMap map);

    float remove(double key);

    void clear();

    boolean isEmpty();

    float adjustValue(double key);

    int size();

    Container3 keySet();

    double[] keys();

    double[] keys(final double[] array);

    TFloatCollection valueCollection();

    float[] values();

    float[] values(final float[] array);

    boolean containsValue(final float value);

    boolean containsKey(final double key);

    Cursor5 iterator();

    boolean forEachKey(final DoubleFilter procedure);

    boolean forEachEntry(final FloatPredicate procedure);

    boolean forEachKeyValue(final ValueChecker2 procedure);

    void addListener(final FloatMapper function);

    boolean removeIf(final ValueChecker2 procedure);

    boolean adjustOrPut(final double key);

    boolean replace(final double key, final float amount);

    float putAndGet(final double key, final float adjustAmount, final float putAmount);
}
