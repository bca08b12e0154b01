/*
 * Iterates the shorts of a ShortList2, with removal guarded by a ByteTable's size and lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator3 extends BaseIterator
	implements ShortProvider
{
	final ShortList2 list;

	ShortListIterator3( ShortList2 list, ByteTable table )
	{
		super( table );
		this.list = list;
	}

	@Override
	public short getValue()
	{
		advance();
		return list.elements[index];
	}

	@Override
	public void remove( )
	{
		// Removal is rejected unless expectedSize equals table.size().
		if( expectedSize != table.size() ) {
			throw new ConcurrentModificationException( );
		}
		try
		{
			// The lock is released in finally even if removeAt throws.
			table.lock( );
			list.removeAt( index );
		}
		finally {
			table.unlock( false );
		}
		// Lowers expectedSize by one to track this removal.
		expectedSize -= 1;
	}
}
