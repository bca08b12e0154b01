/*
 * Iterator over a byte table that reads each entry's value from a parallel indexed list, and
 * deletes list entries while it holds the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr7 extends BaseIterator implements Countable
{
	final IndexedTable list;

	ListItr7(IndexedTable profileList, ByteTable table)
	{
		super(table);
		list = profileList;
	}

	@Override
	public int size()
	{
		advance();
		return list.values[index];
	}

	@Override
	public void remove()
	{
		if (expectedSize != table.size())
		{
			throw new ConcurrentModificationException();
		}
		else
		{
			try
			{
				table.lock();
				list.removeAt(index);
			}
			finally
			{
				table.unlock(false);
			}

			// Keeps later size checks in step with this removal.
			--expectedSize;
		}
	}
}
