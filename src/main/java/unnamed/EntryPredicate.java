package unnamed;

/** Tests one entry of a short-keyed map: its key and its value. */
public interface EntryPredicate<V> {
	boolean test(short key, V value);
}
