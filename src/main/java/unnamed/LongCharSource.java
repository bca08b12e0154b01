package unnamed;

import java.io.Serializable;

/** Read-only view of a long-keyed char map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class LongCharSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final CharList2 chars;

	public LongCharSource(CharList2 chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		this.chars = chars;
	}

	public int size() {
		return chars.size();
	}

	public char get(long key) {
		return chars.get(key);
	}

	public boolean containsKey(long key) {
		return chars.containsKey(key);
	}

	public CharSource3 iterator() {
		return new CharSourceIterator(this);
	}
}
