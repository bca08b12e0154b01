/*
 * Walks the view's backing map via the inner map's iterator, wrapping each position as a
 * MapEntryView of this iterator, its value and the key looked up from its hash.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class MapEntryIterator6 implements Iterator
{
	private final BackingIterator delegate;
	final MapEntrySetView map;

	MapEntryIterator6(MapEntrySetView c)
	{
		this.map = c;
		this.delegate = this.map.backingMap.innerMap.iterator();
	}

	public Map.Entry nextEntry()
	{
		// Advances first, so getHash and value below read the new position.
		this.delegate.advance();
		byte hash = this.delegate.getHash();
		// the inner map's no-entry key is exposed as a null key
		Byte entryHash = hash == this.map.backingMap.innerMap.getNoEntryKey()? null: this.map.backingMap.get(hash);
		Object o = this.delegate.value();
		return new MapEntryView(this, o, entryHash);
	}

	@Override public boolean hasNext() { return this.delegate.hasNext();}
	@Override public void remove() { this.delegate.remove(); }
	@Override public Object next() { return this.nextEntry(); }
}
