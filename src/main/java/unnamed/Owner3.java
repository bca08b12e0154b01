package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing float-to-short map's cursor into boxed entries (WeightedEntry2); "no entry" values read as null. */
class Owner3 implements Iterator<Map.Entry<Float, Short>> {
	final FloatShortEntrySet parent;
	private final FloatShortTable.Cursor cursor;

	Owner3(FloatShortEntrySet parent) {
		this.parent = parent;
		this.cursor = parent.map.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Float, Short> next() {
		cursor.advance();
		FloatShortTable table = parent.map.map;
		float k = cursor.key();
		short v = cursor.value();
		return new WeightedEntry2(this, v == table.getNoEntryValue() ? null : v, k == table.getNoEntryKey() ? null : k);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
