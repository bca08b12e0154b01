package unnamed;

import java.util.ConcurrentModificationException;

class CheckedDoubleListIterator extends BaseIterator implements DoubleValueProvider
{
	final DoubleArrayList list;

	CheckedDoubleListIterator (final DoubleArrayList list, final ByteTable table)
	{
		super (table);
		this.list = list;
	}

	@Override
	public double getScale ()
	{
		this.checkComodification ();
		return this.list.elements[this.cursor];
	}

	@Override
	public void remove ()
	{
		// Fails fast when the source size differs from the recorded one.
		if (this.expectedSize != this.source.size ()) { throw new ConcurrentModificationException (); }
		try
		{
			this.source.lock ();
			this.list.removeAt (this.cursor);
		}
		finally
		{
			this.source.setLocked (false);
		}
		// Tracks this removal so later checks still match.
		this.expectedSize--;
	}
}
