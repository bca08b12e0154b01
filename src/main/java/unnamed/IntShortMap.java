/*
 * Declares a map contract from primitive int keys to primitive short values. It covers insertion,
 * lookup and removal, bulk copying, extracting key and value arrays, and predicate-driven
 * iteration, filtering and value transformation.
 */
package unnamed;

import gnu.trove.TShortCollection;

import java.util.Map;

public abstract interface IntShortMap {

    /**
     * Because the int and short return types here are primitives, they cannot be null, so absence
     * has to be reported through ordinary values.
     */
    abstract int getNoEntryKey();

    abstract short getNoEntryValue();

    abstract short put(int arg0, short arg1);

    abstract short putIfAbsent(int arg0, short arg1);

    /**
     * Accepts a boxed java.util.Map whose Integer and Short entries are copied in; the overload
     * below takes another IntShortMap directly.
     */
    abstract void putAll(Map<? extends Integer, ? extends Short> arg0);

    abstract void putAll(IntShortMap arg0);

    abstract short remove(int arg0);

    abstract void clear();

    abstract boolean isEmpty();

    abstract short get(int arg0);

    abstract int size();

    abstract CollectionView valueCollection();

    abstract int[] keys();

    abstract int[] keys(int[] arg0);

    abstract TShortCollection keySet();

    abstract short[] values();

    abstract short[] values(short[] arg0);

    abstract boolean containsValue(short arg0);

    abstract boolean containsKey(int arg0);

    abstract BooleanRegister valueProperty();

    abstract boolean forEach(IndexTest arg0);

    abstract boolean retainEntries(ShortPredicate arg0);

    abstract boolean forEachValue(ShortPredicate arg0);

    abstract void transformValues(ShortFunction arg0);

    abstract boolean retainValues(ShortPredicate arg0);

    abstract boolean adjustValue(int arg0);

    abstract boolean replace(int arg0, short arg1);

    abstract short adjustOrPutValue(int arg0, short arg1, short arg2);
}
