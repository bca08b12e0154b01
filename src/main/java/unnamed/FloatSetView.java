/*
 * Adapts a FloatHashTable to java.util.Set, unboxing each Float and forwarding size, contains,
 * add, remove and clear to it; iteration goes through DelegatingIterator2.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Boxed Set view of a float set; adding, removing and clearing go through to it. */
class FloatSetView extends AbstractSet<Float> {
	final FloatHashTable provider;

	FloatSetView(FloatHashTable provider) {
		this.provider = provider;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Float> iterator() {
		return new DelegatingIterator2(this);
	}

	@Override
	public int size() {
		return provider.size();
	}

	@Override
	public boolean contains(Object o) {
		// Any non-Float object, null included, gives false without reaching the table.
		return o instanceof Float && provider.contains((Float) o);
	}

	@Override
	public boolean add(Float value) {
		// A null value throws NullPointerException when unboxed.
		return provider.add(value);
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Float && provider.remove((Float) o);
	}

	@Override
	public void clear() {
		provider.clear();
	}
}
