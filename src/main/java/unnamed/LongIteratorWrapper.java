/*
 * Gives a read-only TickSource view of a LongCollection. It takes an iterator from the
 * collection's source when it is built, and passes ticks, budget, refresh and hasNext on to that
 * iterator.
 */
package unnamed;

class LongIteratorWrapper implements TickSource
{
	TickSource iterator;
	final LongCollection collection;
	
	LongIteratorWrapper(final LongCollection c)
	{
		this.collection = c;
		
		// The iterator is fetched only once, so every later call goes to this same instance.
		this.iterator = this.collection.source.createIterator();
	}
	
	@Override
	public long getTicks()
	{
		return this.iterator.getTicks();
	}
	
	@Override
	public long getBudget()
	{
		return this.iterator.getBudget();
	}
	
	@Override
	public void refresh()
	{
		this.iterator.refresh();
	}
	
	@Override
	public boolean hasNext()
	{
		return this.iterator.hasNext();
	}
	
	/**
	 * Writing ticks is refused, and so is removal below, which keeps the view read-only.
	 */
	@Override
	public long setTicks(final long value)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
