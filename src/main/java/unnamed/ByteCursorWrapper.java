package unnamed;

/**
 * Read-only {@link Cursor2} that delegates to a cursor taken from the
 * backing object of a {@link ByteSource2}. Writing and removing are not supported.
 */
class ByteCursorWrapper implements Cursor2{
	
	Cursor2 delegate;
	final ByteSource2 source;
	
	ByteCursorWrapper(ByteSource2 source){
		this.source = source; 
		// The delegate is fetched once here; reset() rewinds this same cursor rather than taking a
		// fresh one from the backing object.
		delegate = this.source.backing.cursor();
	}

	@Override
	public short nextShort() {
		return delegate.nextShort();
	}

	@Override
	public byte nextByte() {
		return delegate.nextByte();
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
	 * Writes are rejected so the backing bytes cannot be changed through this cursor.
	 */
	@Override
	public byte putByte(byte value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
}
