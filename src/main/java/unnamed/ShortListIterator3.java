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
		validate();
		return list.elements[lastReturned];
	}

	@Override
	public void remove( )
	{
		// Removal is rejected unless index equals table.size().
		if( index != table.size() ) {
			throw new ConcurrentModificationException( );
		}
		try
		{
			// endRemoval runs in finally, so it follows beginRemoval even if removeAt throws.
			table.beginRemoval( );
			list.removeAt( lastReturned );
		}
		finally {
			table.endRemoval( false );
		}
		index -= 1;
	}
}
