package unnamed;

import java.io.Serializable;

/** Read-only view of an object-to-long map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class SampleCollectionView implements Serializable {
	private static final long serialVersionUID = 1L;
	final BackingSet backing;

	public SampleCollectionView(BackingSet backing) {
		this.backing = backing;
	}

	public int size() {
		return backing.size();
	}

	public long get(Object key) {
		return backing.get(key);
	}

	public Handle iterator() {
		return new PrimitiveIteratorAdapter2(this);
	}
}
