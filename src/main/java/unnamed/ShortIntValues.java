package unnamed;

/** Values view of a short-to-int map. */
class ShortIntValues {
	final EntryList5 map;

	ShortIntValues(EntryList5 map) {
		this.map = map;
	}

	public Countable iterator() {
		return new DelegatingEntry(this, this.map);
	}
}
