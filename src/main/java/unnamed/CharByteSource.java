package unnamed;

import java.io.Serializable;

/** Read-only view of a char-to-byte map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class CharByteSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final CharByteTable backing;

	public CharByteSource(CharByteTable backing) {
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public byte get(char key) {
		return backing.get(key);
	}

	public CharIterator3 iterator() {
		return new DelegatingPrimitiveIterator3(this);
	}
}
