package unnamed;

/** Visits one key and its float value; false stops the walk. */
public interface ObjectFloatVisitor<K> {
	boolean accept(K key, float value);
}
