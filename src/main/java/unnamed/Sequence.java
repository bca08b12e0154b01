package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Boxed Set view of a short set; adding, removing and clearing go through to it. */
class Sequence extends AbstractSet<Short> {
	final ShortHashTable owner;

	Sequence(ShortHashTable owner) {
		this.owner = owner;
	}

	@Override
	public Iterator<Short> iterator() {
		return new ShortIterator2(this);
	}

	@Override
	public int size() {
		return owner.size();
	}

	@Override
	public boolean contains(Object o) {
		return o instanceof Short && owner.contains((Short) o);
	}

	@Override
	public boolean add(Short value) {
		return owner.add(value);
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Short && owner.remove((Short) o);
	}

	@Override
	public void clear() {
		owner.clear();
	}
}
