/*
 * Exposes CharSource2's backing characters read-only: reads, peeks, reset and hasNext go straight
 * to the backing iterator, while setChar and remove always throw.
 */
package unnamed;

class WrappedCharIterator2 implements CharIterator4
	{
	CharIterator4 delegate;
	final CharSource2 source;
	WrappedCharIterator2(CharSource2 c)
		{
		source = c;
		// Taken once here, so reassigning source.backing later won't affect this wrapper.
		delegate = source.backing.iterator();
		}
	
	
	@Override
	public char nextChar()
		{
		return delegate.nextChar();
		}
	@Override
	public char peekChar()
		{
		return delegate.peekChar();
		}
	@Override
	public void reset()
		{
		delegate.reset();
		}
	@Override
	public boolean hasNext()
		{
		return delegate.hasNext();
		}
	@Override
	public char setChar(char c)
		{
		throw new UnsupportedOperationException();
		}
	@Override
	public void remove()
		{
		throw new UnsupportedOperationException();
		}
	
	}
