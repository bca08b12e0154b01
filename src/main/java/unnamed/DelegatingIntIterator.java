package unnamed;

/**
 * Forwards reads and resets to the score holder taken from the source;
 * setting a score and removing are not supported.
 */
class DelegatingIntIterator implements ScoreHolder
{

	final IntSource source;

	ScoreHolder delegate;

	DelegatingIntIterator(final IntSource c)
	{
		source = c;
		// The holder is fetched once here, so replacing source.holder later does not change which
		// holder this forwards to.
		delegate = source.holder.buildEntries();
	}

	@Override
	public int getScore()
	{
		return delegate.getScore();
	}
	
	@Override
	public int getMaxScore()
	{
		return delegate.getMaxScore();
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
	public int setScore(final int i)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

}
