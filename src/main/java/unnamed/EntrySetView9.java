/*
 * Exposes the entries of a ShortKeyMap2 as a Set: size, emptiness and clear go to the backing map,
 * removal deletes the matching entry from its entries store, and every add path throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView9 extends AbstractSet
{
	final ShortKeyMap2 backingMap;
	EntrySetView9(ShortKeyMap2 backingMap)
	{
		this.backingMap	=	backingMap;
	}
	@Override
	public int size() {
		return	backingMap.entries.size();
	}

	@Override
	public boolean isEmpty()
	{
		return	backingMap.isEmpty();
	}

	@Override
	public boolean contains(Object next)
	{
		if(next instanceof Map.Entry)
		{
			Object key	=	((Map.Entry)next).getKey();
			Object var	=	((Map.Entry)next).getValue();
			// An entry matches only when its key is present and the value found by lookup equals
			// the entry's value.
			return	backingMap.containsKey(key)&&backingMap.lookup(key)
			.equals(var);
		}
		return	false;				
	}

	@Override
	public Iterator<Map.Entry<Short, Short>> iterator()
	{
		return	new EntryIterator8(this);
	}


	public boolean addEntry(Map.Entry<Short, Short> next)
	{
		throw	new UnsupportedOperationException();
	}	

	@Override
	public boolean remove(Object next) 
	{
		boolean	result	=	false;
		// Removal needs a full key-and-value match, so an entry with the right key but another
		// value leaves the map unchanged.
		if(true==contains(next)) 
		{
			Short nextKey	=	(Short)((Map.Entry)next)
									.getKey();
			backingMap
			.entries
			.removeEntry
			(backingMap
								.findEntry
								(nextKey)
			);
			result=true;
		}
		return	result;
	}

//这个addAll不支持
	@Override
	public boolean addAll(Collection coll)
	{
		throw	new UnsupportedOperationException();
	}

	@Override
	public void clear()
	{
		backingMap.clear();
	}
	
	@Override
	public boolean add(Object nextEntry)
	{
		return	addEntry((Map.Entry)nextEntry);
	}
}
