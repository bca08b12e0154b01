package unnamed;

import java.io.Serializable;

/** Read-only view of a char-keyed long map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class Cursor implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingLongList source;

	public Cursor(BackingLongList source) {
		if (source == null) {
			throw new NullPointerException();
		}
		this.source = source;
	}

	public int size() {
		return source.size();
	}

	public long get(char key) {
		return source.get(key);
	}

	public boolean containsKey(char key) {
		return source.containsKey(key);
	}

	public RandomSource iterator() {
		return new CharIteratorAdapter2(this);
	}
}
