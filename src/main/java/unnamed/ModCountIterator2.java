package unnamed;

import java.util.ConcurrentModificationException;

class ModCountIterator2 extends BaseIterator implements SeedSource
{

	final BackingTable table;

	ModCountIterator2(BackingTable table, ByteTable bytes)
	{
		super(bytes);
		this.table = table;
	}

	@Override
	public long getSeed()
	{
		checkState();
		return table.items[key];
	}

	@Override
	public void remove()
	{
		// Removal is allowed only while modCount still equals the item count; any other change
		// meanwhile fails fast.
		if(modCount != items.size())
			throw new ConcurrentModificationException();
		try
		{
			items.beginRemove();
			table.removeAt(key);
		}
		finally
		{
			// Runs even when removeAt throws, so a begun removal is always ended.
			items.endRemove(false);
		}
		modCount--;
	}

}
