package unnamed;

/** Values view of a byte-to-char map. */
class CharTable {
	final CharList map;

	CharTable(CharList map) {
		this.map = map;
	}

	public CharProvider iterator() {
		return new CharReader(this, this.map);
	}
}
