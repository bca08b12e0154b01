package unnamed;

import java.io.Serializable;

/** Read-only view of a short-keyed char map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class CharSource5 implements Serializable {
	private static final long serialVersionUID = 1L;
	final CharSource chars;

	public CharSource5(CharSource chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		this.chars = chars;
	}

	public int size() {
		return chars.size();
	}

	public char get(short key) {
		return chars.get(key);
	}

	public boolean containsKey(short key) {
		return chars.containsKey(key);
	}

	public CharCodec iterator() {
		return new CharIterator(this);
	}
}
