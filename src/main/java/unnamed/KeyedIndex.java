/*
 * Exposes a key plus a sized, index-addressed sequence of int entries.
 */
package unnamed;

public interface KeyedIndex<K> extends Refreshable2 {
	public abstract K getKey();

	public abstract int getSize();

	public abstract int getEntry(final int index);
}
