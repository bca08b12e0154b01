package unnamed;

/** Read-only view of a char-to-char map: reads go to the backing map, writes throw. */
public class CharSource2 {
	final CharCharTable backing;

	public CharSource2(CharCharTable backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public char get(char key) {
		return backing.get(key);
	}

	public boolean containsKey(char key) {
		return backing.containsKey(key);
	}

	public char put(char key, char value) {
		throw new UnsupportedOperationException();
	}

	/** Walks the backing map's entries; its writes and removals throw. */
	public CharIterator4 iterator() {
		return new WrappedCharIterator2(this);
	}
}
