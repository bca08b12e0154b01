/*
 * Exposes the first cell of the holder's cell read-only, forwarding version, value, refresh and
 * hasNext calls to it while rejecting every change.
 */
package unnamed;

class ReadOnlyIterator2 implements ValueCell2
{

	ValueCell2 delegate;
	final CellHolder source;


	ReadOnlyIterator2(CellHolder source)
	{
		this.source = source;
		delegate = source.cell.firstCell();
	}

	@Override
	public long getVersion()
	{
		return delegate.getVersion();
	}

	@Override
	public Object get()
	{
		return delegate.get();
	}

	@Override
	public void refresh()
	{
		delegate.refresh();
	}

	@Override
	public boolean hasNext()
	{
		return delegate.hasNext();
	}

	@Override
	public Object set(Object o)
	{
		// Both mutators throw, so callers cannot alter the wrapped cell through this view.
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
