/*
 * Adapts an ElementIterator to FloatScaled as a read-only view: getMode, getScale, refresh and
 * hasNext forward to the element's delegate, while setScale and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

class PrimitiveIteratorWrapper implements FloatScaled 
{

	FloatScaled delegate;
	
	/**
	 * Read only in the constructor to reach the delegate; no other method here uses it.
	 */
	final ElementIterator iterator;
	
	PrimitiveIteratorWrapper(final ElementIterator c)
	{
		iterator = c;
		// The delegate is fetched once here; reads, refresh and hasNext go to it.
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
	public void refresh() {
		delegate.refresh();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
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
