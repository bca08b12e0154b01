package unnamed;

import java.io.Serializable;

/** Read-only view of a byte-keyed char map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Buffer implements Serializable {
	private static final long serialVersionUID = 1L;
	final CharList chars;

	public Buffer(CharList chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		this.chars = chars;
	}

	public int size() {
		return chars.size();
	}

	public char get(byte key) {
		return chars.get(key);
	}

	public boolean containsKey(byte key) {
		return chars.containsKey(key);
	}

	public CharIterator2 iterator() {
		return new CharIteratorAdapter(this);
	}
}
