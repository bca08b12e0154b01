package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing float-to-int map's cursor into boxed entries (OwnedMapEntry); "no entry" values read as null. */
class FloatIntMapView implements Iterator<Map.Entry<Float, Integer>> {
	final FloatIntEntrySet parent;
	private final FloatIntTable.Cursor cursor;

	FloatIntMapView(FloatIntEntrySet parent) {
		this.parent = parent;
		this.cursor = parent.map.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Float, Integer> next() {
		cursor.advance();
		FloatIntTable table = parent.map.map;
		float k = cursor.key();
		int v = cursor.value();
		return new OwnedMapEntry(this, v == table.getNoEntryValue() ? null : v, k == table.getNoEntryKey() ? null : k);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
