/*
 * Presents an IntIntMapView's entries as a Set of Map.Entry. Size comes from the map's tracker,
 * and emptiness and clearing are passed to the map. Removal goes through the tracker using the
 * map's entry for the key, and adding is rejected.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView6
extends AbstractSet
{
	final IntIntMapView map;

	MapEntrySetView6(IntIntMapView map)
	{
		super();
		this.map = map;
	}

	public int size()
	{
		return this.map.tracker.size();
	}

	public boolean isEmpty()
	{
		return this.map.isEmpty();
	}

	public boolean contains(Object o)
	{
		if (o instanceof Map.Entry)
		{
			Object key = ((Map.Entry) o).getKey();
			Object value = ((Map.Entry) o).getValue();
			// An entry matches only when the key is present and the stored value equals the
			// entry's value.
			return map.containsKey(key) && map.getValue(key).equals(value);
		}
		return false;
	}

	public Iterator<Map.Entry<Integer, Integer>> iterator()
	{
		return new EntryIterator17(this);
	}

	public boolean addEntry(Map.Entry<Integer, Integer> entry)
	{
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o)
	{
		boolean removed = false;

		// Checking contains first means the key is cast to Integer only after the map is known to
		// hold it.
		if (this.contains(o))
		{
			Integer key = (Integer) ((Map.Entry) o).getKey();
			this.map.tracker.removeEntry(this.map.entryOf(key));
			removed = true;
		}

		return removed;
	}

	public boolean addAll(@SuppressWarnings("unused") Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	public void clear()
	{
		this.map.clear();
	}

	public boolean add(Object o)
	{
		// A non-entry argument fails the cast before addEntry throws.
		return addEntry((Map.Entry) o);
	}
}
