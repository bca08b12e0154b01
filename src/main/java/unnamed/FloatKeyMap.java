/*
 * Adapts a float-keyed map held in head to java.util.Map. Each call is forwarded to head, with a
 * null key replaced by head.getLimit() first. entrySet builds a fresh EntryMap3 on every call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-object map; writes go through to it, its "no entry" key reads as null. */
class FloatKeyMap<V> extends AbstractMap<Float, V> {
	final Context2<V> head;

	FloatKeyMap(Context2<V> head) {
		this.head = head;
	}

	@Override
	public Set entrySet() {
		return new EntryMap3(this);
	}

	@Override
	public V put(Float key, V value) {
		return head.put(key == null ? head.getLimit() : key, value);
	}

	@Override
	public V get(Object key) {
		// A key that is neither null nor a Float returns null without reaching head.
		return key == null ? head.get(head.getLimit()) : key instanceof Float ? head.get((Float) key) : null;
	}

	@Override
	public V remove(Object key) {
		return key == null ? head.remove(head.getLimit()) : key instanceof Float ? head.remove((Float) key) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return key == null ? head.containsKey(head.getLimit()) : key instanceof Float && head.containsKey((Float) key);
	}

	@Override
	public int size() {
		return head.size();
	}

	@Override
	public void clear() {
		head.clear();
	}
}
