package unnamed;

/** Visits one float key and its value; false stops the walk. */
public interface Predicate2<V> {
	boolean test(float key, V value);
}
