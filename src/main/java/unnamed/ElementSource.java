package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Boxed Set view of a double set; adding, removing and clearing go through to it. */
class ElementSource extends AbstractSet<Double> {
	final DoubleHashTable values;

	ElementSource(DoubleHashTable values) {
		this.values = values;
	}

	@Override
	public Iterator<Double> iterator() {
		return new DelegatingIterator8(this);
	}

	@Override
	public int size() {
		return values.size();
	}

	@Override
	public boolean contains(Object o) {
		return o instanceof Double && values.contains((Double) o);
	}

	@Override
	public boolean add(Double value) {
		return values.add(value);
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Double && values.remove((Double) o);
	}

	@Override
	public void clear() {
		values.clear();
	}
}
