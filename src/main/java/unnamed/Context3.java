/*
 * A hash map of objects whose keys are hashed and matched by a strategy object instead of their
 * own hashCode and equals; BackingMap4 does the storage and asks the hash and keysEqual overrides
 * below.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Object hash map whose keys are hashed and compared by a strategy instead of their own
 * hashCode and equals.
 */
public class Context3<K, V> extends BackingMap4<K, V> {
	protected Ranker strategy;

	public Context3(Ranker<? super K> strategy) {
		this.strategy = strategy;
	}

	public Context3(Ranker<? super K> strategy, int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
		this.strategy = strategy;
	}

	@Override
	protected int hash(Object key) {
		return strategy.hash(key);
	}

	@Override
	protected boolean keysEqual(Object stored, Object key) {
		// The same reference counts as equal before the strategy is asked.
		return stored == key || strategy.equivalent(stored, key);
	}

	@Override
	public Set<K> keySet() {
		return new EntrySet2(this);
	}

	@Override
	public Collection<V> values() {
		return new ValueCollection(this);
	}

	@Override
	public int hashCode() {
		// The accumulator is fed each entry by forEachEntry and gives the summed hash.
		HashAccumulator2 hash = new HashAccumulator2(this);
		forEachEntry(hash);
		return hash.getHash();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ArgumentLogger(this, builder));
		return builder.append('}').toString();
	}
}
