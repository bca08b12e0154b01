/*
 * Declares a map keyed by primitive doubles, with lookup, bulk copy, key and value export, and
 * filter-driven removal or retention of entries.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface DoubleKeyedMap<V> {

    double minKey();

    int size();

    boolean isEmpty();

    boolean containsKey(double key);

    boolean containsValue(Object value);

    V get(double key);

    V put(double key, V value);

    V replace(double key, V value);

    V remove(double key);

    /**
     * The two putAll overloads take entries from either a standard Map with boxed Double keys or
     * another DoubleKeyedMap.
     */
    void putAll(Map<? extends Double, ? extends V> map);

    void putAll(DoubleKeyedMap<? extends V> map);

    void clear();

    DoubleValueProvider iterator();

    double[] keys();

    /**
     * Unlike keys(), this variant is handed a caller-supplied array to fill.
     */
    double[] keysInto(double[] target);

    Collection<V> values();

    Object[] toArray();

    V[] toArray(V[] target);

    ValueHolder9<V> entries();

    boolean containsEntry(DoubleFilter filter);

    boolean removeMatching(ItemFilter<? super V> filter);

    boolean retainMatching(ValueMatcher<? super V> matcher);

    void putAllEntries(Transformer<V, V> transformer);

    boolean removeEntries(ValueMatcher<? super V> matcher);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();

}
