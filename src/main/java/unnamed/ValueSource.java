package unnamed;

import java.io.Serializable;

/** Read-only view of an int-keyed byte map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ValueSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final TextList entries;

	public ValueSource(TextList entries) {
		if (entries == null) {
			throw new NullPointerException();
		}
		this.entries = entries;
	}

	public int size() {
		return entries.size();
	}

	public byte get(int key) {
		return entries.get(key);
	}

	public boolean containsKey(int key) {
		return entries.containsKey(key);
	}

	public ByteValued iterator() {
		return new ByteIteratorAdapter2(this);
	}
}
