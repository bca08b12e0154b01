package unnamed;

/** Read-only view of a short-to-int map: its iterator refuses writes and removal. */
class ShortIntView {
	final EntryList5 iterator;

	ShortIntView(EntryList5 iterator) {
		this.iterator = iterator;
	}

	public ShortIntEntryCollection iterator() {
		return new WrappedIterator2(this);
	}
}
