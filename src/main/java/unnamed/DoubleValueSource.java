package unnamed;

/** Values view of a char-to-double map. */
class DoubleValueSource {
	final ItemBuffer2 map;

	DoubleValueSource(ItemBuffer2 map) {
		this.map = map;
	}

	public DoubleValueProvider iterator() {
		return new LazyDoubleValue(this, this.map);
	}
}
