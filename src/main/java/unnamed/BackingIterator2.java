package unnamed;

/** Read-only view of a long-to-double map: its iterator refuses writes and removal. */
class BackingIterator2 {
	final LongArray source;

	BackingIterator2(LongArray source) {
		this.source = source;
	}

	public ValueIterator2 iterator() {
		return new ValueIteratorWrapper2(this);
	}
}
