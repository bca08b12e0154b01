package unnamed;

/**
 * A read-only iterator that forwards to an iterator obtained from the owner's backing data.
 * Mutating operations are not supported.
 */
class DelegatingDoubleIterator implements ColorSource
{
	ColorSource delegate;
	final DoubleList owner;

	/** Constructs a delegating iterator over the owner's backing data */
	DelegatingDoubleIterator (final DoubleList owner)
	{
		this.owner = owner;
		// The delegate is fetched once here, so reset rewinds this same delegate rather than
		// taking a fresh one from the backing data.
		this.delegate = this.owner.backing.iterator ();
	}

	@Override
	public byte getOpacity ()
	{
		return this.delegate.getOpacity ();
	}

	@Override
	public double getAlpha ()
	{
		return this.delegate.getAlpha ();
	}

	@Override
	public void refresh ()
	{
		this.delegate.refresh ();
	}

	@Override
	public boolean hasNext ()
	{
		return this.delegate.hasNext ();
	}

	/**
	 * Writes are refused; only reads pass through.
	 */
	@Override
	public double setOpacity (final double scale)
	{
		throw new UnsupportedOperationException ();
	}

	@Override
	public void remove ()
	{
		throw new UnsupportedOperationException ();
	}
}
