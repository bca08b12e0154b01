package unnamed;

class PrimitiveIteratorWrapper implements FloatScaled 
{

	FloatScaled delegate;
	
	final ElementIterator iterator;
	
	PrimitiveIteratorWrapper(final ElementIterator c)
	{
		iterator = c;
		// The delegate is fetched once here; mode, scale and reset go to it, while hasNext asks
		// the iterator.
		delegate = iterator.element.getDelegate();
	}
	
	@Override
	public byte getMode() {
		return delegate.getMode();
	}
	
	@Override
	public float getScale() {
		return delegate.getScale();
	}
	
	@Override
	public void reset() {
		delegate.reset();
	}

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public float setScale(float f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	
}
