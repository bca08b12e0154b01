/*
 * Read-only wrapper that forwards char, scale, hasNext and refresh to the delegate taken from the
 * view's inner source when it is built.
 */
package unnamed;

class WrappedCharIterator implements FloatSource4 {
	FloatSource4 delegate;
	final UnmodifiableView source;

	WrappedCharIterator(UnmodifiableView src) {
		this.source = src;
		this.delegate = src.inner.getDelegate();
	}

	@Override
	public char getChar() {
		return this.delegate.getChar();
	}

	@Override
	public float getScale() {
		return this.delegate.getScale();
	}

	/**
	 * Changing the scale is rejected so the view stays read-only.
	 */
	@Override
	public float setScale(float scale) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		return this.delegate.hasNext();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void refresh() {
		this.delegate.refresh();
	}
}
