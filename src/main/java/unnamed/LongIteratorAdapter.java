/*
 * Wraps the iterator taken once from a WrapperBase2 source's delegate and forwards hasNext and
 * getSeed to it. Removal throws UnsupportedOperationException, so this adapter only reads.
 */
package unnamed;

class LongIteratorAdapter implements SeedSource {
	SeedSource delegate;
	final WrapperBase2 source;

	LongIteratorAdapter(final WrapperBase2 source) {
		this.source = source;
		this.delegate = ((WrapperBase2) source).delegate.iterator();
	}

	@Override
	public boolean hasNext() {
		return this.delegate.hasNext();
	}

	@Override
	public long getSeed() {
		return this.delegate.getSeed();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
