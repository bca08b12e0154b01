package unnamed;

/** Visits one key and its int value; false stops the walk. */
public interface Appender2<K> {
	boolean test(K key, int value);
}
