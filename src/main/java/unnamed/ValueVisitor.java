package unnamed;

/** Visits one key and its long value; false stops the walk. */
public interface ValueVisitor<K> {
	boolean visit(K key, long value);
}
