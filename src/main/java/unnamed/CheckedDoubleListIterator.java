/*
 * Iterates the values of a DoubleHashTable by index. Removing the current value goes through the
 * table's lock, and a size check guards against changes made elsewhere.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedDoubleListIterator extends BaseIterator implements DoubleValueProvider
{
	final DoubleHashTable list;

	CheckedDoubleListIterator (final DoubleHashTable list, final ByteTable table)
	{
		super (table);
		this.list = list;
	}

	@Override
	public double getScale ()
	{
		this.advance ();
		return this.list.values[this.index];
	}

	@Override
	public void remove ()
	{
		if (this.expectedSize != this.table.size ()) { throw new ConcurrentModificationException (); }
		try
		{
			this.table.lock();
			this.list.removeAt(this.index);
		}
		finally
		{
			this.table.unlock(false);
		}
		// Matches the table's size after this removal, so the check in the next remove still
		// passes.
		this.expectedSize--;
	}
}
