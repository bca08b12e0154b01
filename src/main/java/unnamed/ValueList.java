package unnamed;

import java.io.Serializable;

/** Read-only view of a short-keyed float map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class ValueList implements Serializable {
	private static final long serialVersionUID = 1L;
	final ItemList4 collection;

	public ValueList(ItemList4 collection) {
		if (collection == null) {
			throw new NullPointerException();
		}
		this.collection = collection;
	}

	public int size() {
		return collection.size();
	}

	public float get(short key) {
		return collection.get(key);
	}

	public boolean containsKey(short key) {
		return collection.containsKey(key);
	}

	public Dimensioned iterator() {
		return new ValueIteratorWrapper(this);
	}
}
