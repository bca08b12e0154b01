/*
 * A read-and-remove view of a BackingMap8's entries, with no way to add. Size, lookup and removal
 * go straight to the map and its storage, and iteration is handed to EntryIterator9.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet7 extends AbstractSet
{
	final BackingMap8  map;

	MapEntrySet7(BackingMap8 m)
	{
		this.map = m;
	}

	@Override
	public int size()
	{
		return map.storage.size();
	}

	@Override
	public boolean isEmpty()
	{
		return map.isEmpty();
	}

	@Override
	public boolean contains(Object obj)
	{
		if (obj instanceof Map.Entry) 
		{
			Object key = ((Map.Entry) obj).getKey();
			Object val = ((Map.Entry) obj).getValue();
			// Matches only when the key is present and its stored value equals the given one,
			// compared by the stored value's equals.
			return map.containsKey(key) &&
				map.lookup(key).equals(val);
		}
		return false;
	}

	@Override
	public Iterator iterator()
	{
		return new EntryIterator9(this);
	}

	public boolean addEntry(Map.Entry entry)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object obj)
	{
		// An entry whose key matches but whose value differs is left in place, and false is
		// returned.
		if (contains(obj)) 
		{
			Object key = ((Map.Entry) obj).getKey();
			map.storage.delete(key);
			return true;
		}
		return false;
	}
	
	@Override
	public void clear()
	{
		map.clear();
	}

	@Override
	public boolean add(Object obj)
	{
		// A non-entry argument fails its cast with ClassCastException before reaching addEntry.
		return addEntry( (Map.Entry) obj);
	}

	@Override
	public boolean addAll(Collection obj)
	{
		throw new UnsupportedOperationException();
	}
}
