package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Entry set of a boxed byte-to-int map: removals go through to the map, adding is refused. */
class EntryHolder extends AbstractSet<Map.Entry<Byte, Integer>> {
	final ByteIntegerMap table;

	EntryHolder(ByteIntegerMap table) {
		this.table = table;
	}

	@Override
	public int size() {
		return table.size();
	}

	/** Only an entry whose key is present with the same value is contained. */
	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Object key = ((Map.Entry) object).getKey();
		return table.containsKey(key) && Objects.equals(table.get(key), ((Map.Entry) object).getValue());
	}

	@Override
	public Iterator<Map.Entry<Byte, Integer>> iterator() {
		return new EntryIterator29(this);
	}

	@Override
	public boolean remove(Object object) {
		if (!contains(object)) {
			return false;
		}
		table.remove(((Map.Entry) object).getKey());
		return true;
	}

	@Override
	public void clear() {
		table.clear();
	}
}
