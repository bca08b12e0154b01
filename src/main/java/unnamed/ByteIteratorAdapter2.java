/*
 * Wraps the iterator of a ValueSource's entries and forwards hasNext, getFlags, refresh and
 * getCount to it, while remove and setFlags always throw, so no change passes through.
 */
package unnamed;

class ByteIteratorAdapter2 implements ByteValued {
	final ValueSource source;

	ByteValued delegate;

	ByteIteratorAdapter2(ValueSource source) {
		this.source = source;
		// The iterator is taken once, at construction.
		this.delegate = source.entries.iterator();
	}

	@Override
	public boolean hasNext() {
		return this.delegate.hasNext();
	}

	@Override
	public byte getFlags() {
		return this.delegate.getFlags();
	}

	@Override
	public void refresh() {
		this.delegate.refresh();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getCount() {
		return delegate.getCount();
	}

	@Override
	public byte setFlags(byte flags) {
		throw new UnsupportedOperationException();
	}
}
