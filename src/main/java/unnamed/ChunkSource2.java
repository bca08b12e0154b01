package unnamed;

import java.io.Serializable;

/** Read-only view of an object-keyed byte map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ChunkSource2<K> implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingStore<K> backing;

	public ChunkSource2(BackingStore<K> backing) {
		if (backing == null) {
			throw new NullPointerException();
		}
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public ByteKeyedHolder iterator() {
		return new WrappingIterator(this);
	}

	@Override
	public String toString() {
		return backing.toString();
	}
}
