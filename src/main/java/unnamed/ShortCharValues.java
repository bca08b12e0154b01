package unnamed;

/** Values view of a short-to-char map. */
class ShortCharValues {
	final CharSource map;

	ShortCharValues(CharSource map) {
		this.map = map;
	}

	public CharProvider iterator() {
		return new ItemWrapper(this, this.map);
	}
}
