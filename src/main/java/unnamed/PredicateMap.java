/*
 * Map that adds lookups by filter, removal and retention of key-value pairs by matcher, and
 * in-place transformation of every value.
 */
package unnamed;

import java.util.Map;

public interface PredicateMap<K, V> extends Map<K, V> {
	@Override
	V putIfAbsent(K k, V v);

	boolean containsKeyMatching(ItemFilter<? super K> filter);

	boolean containsValueMatching(ItemFilter<? super V> filter);

	boolean removeMatching(PairMatcher<? super K, ? super V> matcher);

	boolean retainMatching(PairMatcher<? super K, ? super V> matcher);

	void transformValues(Transformer<V, V> transformer);
}
