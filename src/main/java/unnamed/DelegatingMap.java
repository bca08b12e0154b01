package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an object-to-int map; writes go through to it, a missing key reads as null. */
class DelegatingMap<K> extends AbstractMap<K, Integer> {
	final Accessor<K> delegate;
	/** The same map under the name the entries write through. */
	final Accessor<K> table;

	DelegatingMap(Accessor<K> delegate) {
		this.delegate = delegate;
		this.table = delegate;
	}

	@Override
	public Set entrySet() {
		return new EntrySetView6(this);
	}

	public Integer lookup(Object key) {
		return delegate.contains(key) ? delegate.get(key) : null;
	}

	@Override
	public Integer get(Object key) {
		return lookup(key);
	}

	@Override
	public Integer put(K key, Integer value) {
		Integer previous = lookup(key);
		delegate.put(key, value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = lookup(key);
		delegate.removeKey(key);
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return delegate.contains(key);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public void clear() {
		delegate.clear();
	}
}
