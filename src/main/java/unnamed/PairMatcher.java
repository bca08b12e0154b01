package unnamed;

/** Visits one key and its value; false stops the walk. */
public interface PairMatcher<K, V> {
	boolean matches(K key, V value);
}
