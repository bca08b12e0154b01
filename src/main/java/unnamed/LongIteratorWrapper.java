package unnamed;

/**
 * Read-only view where reads and reset pass to an iterator from the collection's source, and set
 * and remove always throw.
 */
class LongIteratorWrapper implements TickSource
{
	TickSource iterator;
	final LongCollection collection;
	
	LongIteratorWrapper(final LongCollection c)
	{
		this.collection = c;
		
		this.iterator = this.collection.source.createIterator();
	}
	
	@Override
	public long nextLong()
	{
		return this.iterator.nextLong();
	}
	
	@Override
	public long previousLong()
	{
		return this.iterator.previousLong();
	}
	
	@Override
	public void reset()
	{
		this.iterator.reset();
	}
	
	@Override
	public boolean hasNext()
	{
		return this.iterator.hasNext();
	}
	
	@Override
	public long set(final long value)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
