/*
 * Walks the owner's backing map through a cursor taken from it at construction, turning each
 * position into an IndexedEntry with a boxed Double key and Integer value; next delegates to
 * nextEntry, and remove goes through the same cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator12 implements Iterator {

	final ScoreMap map;

	private final Scalable cursor;

	EntryIterator12(ScoreMap c) {
		this.map = c;
		this.cursor = this.map.owner.backing.iterator();
	}

	@Override
	public boolean hasNext() {
		return this.cursor.hasNext();
	}

	public Map.Entry<Double, Integer> nextEntry() {
		this.cursor.refresh();
		// the backing map's no-entry sentinels are reported as null
		double d = this.cursor.getRatio();
		Double rat = d == this.map.owner.backing.getNoEntryKey()
				? null
				: this
						.map
						.owner
						.wrapKey(
								d);
		int i = this.cursor.getScale();
		Integer index = i == this.map.owner.backing.getNoEntryValue()
				? null
				: this.map.owner.wrapValue(
						i);
		// The entry keeps a reference to this iterator alongside the boxed value and key, in that
		// argument order.
		return new IndexedEntry(this, index, rat);
	}

	@Override
	public void remove() {
		this.cursor.remove();
	}

	@Override
	public Object next() {
		return this.nextEntry();
	}
}
