package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-double map; writes go through to it, its "no entry" values read as null. */
class CharDoubleMap extends AbstractMap<Character, Double> {
	final ItemBuffer2 header;

	CharDoubleMap(ItemBuffer2 header) {
		this.header = header;
	}

	@Override
	public Set<Entry<Character, Double>> entrySet() {
		return new CharDoubleEntrySet(this);
	}

	@Override
	public Double put(Character key, Double value) {
		return wrapWeight(header.put(slotFor(key), value == null ? header.emptyWeight() : value));
	}

	@Override
	public Double get(Object key) {
		return containsKey(key) ? wrapWeight(header.get(slotFor((Character) key))) : null;
	}

	public Double valueFor(Object key) {
		return get(key);
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Character) && header.containsKey(slotFor((Character) key));
	}

	@Override
	public int size() {
		return header.size();
	}

	@Override
	public boolean isEmpty() {
		return header.isEmpty();
	}

	@Override
	public void clear() {
		header.clear();
	}

	/** The primitive key of a boxed one. */
	public char slotFor(Character key) {
		return key == null ? header.emptySymbol() : key;
	}

	public Character wrapSymbol(char key) {
		return key;
	}

	public Double wrapWeight(double value) {
		return value == header.emptyWeight() ? null : value;
	}
}
