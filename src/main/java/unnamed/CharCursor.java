package unnamed;

import java.io.Serializable;

/** Read-only view of an object-keyed char map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class CharCursor<K> implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingMap7<K> source;

	public CharCursor(BackingMap7<K> source) {
		if (source == null) {
			throw new NullPointerException();
		}
		this.source = source;
	}

	public int size() {
		return source.size();
	}

	public CharTransform iterator() {
		return new CharIteratorWrapper(this);
	}

	@Override
	public String toString() {
		return source.toString();
	}
}
