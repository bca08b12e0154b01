/*
 * Presents a PropertyMap2's entries as a Set that supports lookup, removal and clearing through
 * the backing map, while add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet extends AbstractSet
{
	final PropertyMap2 logger;

	MapEntrySet(PropertyMap2 map)
	{
		this.logger = map;
	}

	public int size()
	{
		return this.logger.entries.size();
	}

	public boolean isEmpty()
	{
		return this.logger.isEmpty();
	}

	public boolean contains(Object object)
	{
		if (!(object instanceof Map.Entry))
		{
			return false;
		}
		else
		{
			Map.Entry entry = (Map.Entry)object;
			Object key = entry.getKey();
			Object value = entry.getValue();
			// An entry counts as present only when its key is mapped and the mapped value equals
			// the entry's value, so a matching key with another value gives false.
			return this.logger.containsKey(key) && this.logger.get(key).equals(value);
		}
	}

	public Iterator iterator()
	{
		return new EntryIterator11(this);
	}

	public boolean addEntry(Map.Entry entry)
	{
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object object)
	{
		if (this.contains(object))
		{
			Map.Entry entry = (Map.Entry)object;
			Object key = entry.getKey();
			// Removal writes through, so the backing map loses this key as well.
			this.logger.entries.remove(key);
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean addAll(Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	public void clear()
	{
		this.logger.clear();
	}

	public boolean add(Object object)
	{
		return this.addEntry((Map.Entry)object);
	}
}
