/*
 * Declares a map with primitive short keys that mirrors java.util.Map operations and adds array
 * exports and bulk checks over keys, values and entries.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface ShortKeyMap<V> {

	short firstKey();

	int size();

	boolean isEmpty();

	boolean containsKey(short key);

	boolean containsValue(Object value);

	V get(short key);

	V put(short key, V value);

	V putIfAbsent(short key, V value);

	V remove(short key);

	/**
	 * This overload copies from a standard boxed-key Map, and the next one copies from another
	 * ShortKeyMap.
	 */
	void putAll(Map<? extends Short, ? extends V> map);

	void putAll(ShortKeyMap<? extends V> map);

	void clear();

	Collection4 keySet();

	short[] toShortArray();

	short[] toShortArray(short[] keys);

	Collection<V> values();

	Object[] toArray();

	V[] toArray(V[] values);

	Property2<V> entrySet();

	boolean containsAllKeys(CharSink iterable);

	boolean containsAllValues(ItemFilter<? super V> iterable);

	boolean containsEntry(EntryPredicate<? super V> predicate);

	void merge(Transformer<V, V> remappingFunction);

	boolean removeEntry(EntryPredicate<? super V> filter);

	@Override
	boolean equals(Object o);

	@Override
	int hashCode();
}
