/*
 * A set of Double-to-Long entries viewing an EntryMap2: size and removal go to the map's backing
 * store, while membership is checked through the map's own lookups. Iteration is delegated to
 * CacheSlot, and adding entries is refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet2 extends AbstractSet {
	/**
	 * The {@link EntryMap2} backing this {@link MapEntrySet2}.
	 */
	final EntryMap2 map;
	/** The same map under the name the entries write through. */
	final EntryMap2 counts;
	
	MapEntrySet2(EntryMap2 map) {
		this.map = map;
		this.counts = map;
	}
	
	@Override
	public int size() {
		// The count comes from the backing store rather than from the map itself.
		return map.backing.size();
	}
	
	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}
	
	@Override
	public boolean contains(Object o) {
		if(o instanceof Map.Entry) {
			final Object key = ((Map.Entry)o).getKey();
			final Object value = ((Map.Entry)o).getValue();
						
			// Both key and value must match: with 1.0 mapped to 5, an entry (1.0, 5) is contained
			// but (1.0, 6) is not.
			return map.containsKey(key) && map.get(key).equals(value);
		}
		return false;
	}	
	
	@Override
	public Iterator<Map.Entry<Double, Long>> iterator() {
		return new CacheSlot(this);
	}	
	
	public boolean addEntry(Map.Entry<Double, Long> entry) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean remove(Object o) {
		if(contains(o)) {					
			final Double key = (Double)((Map.Entry)o).getKey();
						
			// The key is converted with toBackingKey before removal, because the backing store
			// holds keys in its own form.
			map.backing.remove(map.toBackingKey(key));
			
			return true;
		}
		
		return false;
	}	
	
	@Override
	public boolean addAll(Collection c) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void clear() {
		map.clear();
	}
	
	@Override
	public boolean add(Object o) {
		// Delegates to addEntry, which always throws, so this view never grows.
		return addEntry((Map.Entry)o);
	}
}
