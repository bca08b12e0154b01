/*
 * Yields the owning LongHashTable's values as seeds, stepping the inherited cursor, and removes
 * the current entry under the table lock after checking no outside change altered the size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ModCountIterator2 extends BaseIterator implements SeedSource
{

	final LongHashTable owner;

	ModCountIterator2(LongHashTable owner, ByteTable bytes)
	{
		super(bytes);
		this.owner = owner;
	}

	@Override
	public long getSeed()
	{
		advance();
		return owner.values[index];
	}

	@Override
	public void remove()
	{
		if(expectedSize != table.size())
			throw new ConcurrentModificationException();
		try
		{
			table.lock();
			owner.removeAt(index);
		}
		finally
		{
			table.unlock(false);
		}
		// Matches the expected size to this removal so the next check does not throw.
		expectedSize--;
	}

}
