/*
 * Wraps the iterator taken from the cursor's source and forwards nextChar, nextLong, refresh and
 * hasNext to it, while nextBoundedLong and remove throw UnsupportedOperationException.
 */
package unnamed;

class CharIteratorAdapter2 implements RandomSource {
	RandomSource delegate;
	final Cursor cursor;
	

	CharIteratorAdapter2(Cursor cursor) {
		super();
		this.cursor = cursor;
		// The delegate is fetched once here, so all later calls go to this one iterator.
		delegate = this.cursor.source.iterator();
	}

	@Override
	public char nextChar() {
		return delegate.nextChar();
	}


	@Override
	public long nextLong() {
		return delegate.nextLong();
	}

	@Override
	public long nextBoundedLong(long bound) {
		throw new UnsupportedOperationException();
	}


	@Override
	public void refresh() {
		delegate.refresh();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}


	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}


}
