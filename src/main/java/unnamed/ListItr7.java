package unnamed;

import java.util.ConcurrentModificationException;

class ListItr7 extends BaseIterator implements Countable
{
	final ProfileList list;

	ListItr7(ProfileList profileList, ByteTable table)
	{
		super(table);
		list = profileList;
	}

	@Override
	public int size()
	{
		checkForComodification();
		return list.profiles[index];
	}

	@Override
	public void remove()
	{
		if (cursor != guard.size())
		{
			throw new ConcurrentModificationException();
		}
		else
		{
			// The guard is released in finally even if removeAt throws; cursor steps back only
			// after the removal succeeds.
			try
			{
				guard.acquire();
				list.removeAt(index);
			}
			finally
			{
				guard.release(false);
			}

			--cursor;
		}
	}
}
