package unnamed;

/**
 * Read-only view over the iterator of a buffer's characters.
 * Mutating operations are not supported.
 */
class CharIteratorAdapter implements CharIterator2{
	
	CharIterator2 delegate;
	final Buffer buffer;
	
	CharIteratorAdapter(Buffer c) {
		// The iterator is taken once, at construction, from the buffer's chars.
		buffer = c; delegate = buffer.chars.iterator();
	}

	@Override
	public byte nextByte() {
		return delegate.nextByte();
	}

	@Override
	public char readChar() {
		return delegate.readChar();
	}

	@Override
	public void reset() {
		delegate.reset();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

	/**
	 * Writes are refused so the buffer's chars cannot be changed through this view.
	 */
	@Override
	public char writeChar(char c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
}
