package unnamed;

/** Values view of a char-to-long map. */
class CharLongValues {
	final BackingLongList map;

	CharLongValues(BackingLongList map) {
		this.map = map;
	}

	public SeedSource iterator() {
		return new LazyValue2(this, this.map);
	}
}
