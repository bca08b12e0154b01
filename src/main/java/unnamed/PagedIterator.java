/*
 * Reads and writes the item char and level arrays of an ItemList at position ResourceLocation3,
 * and removes entries inside the source list's change bracket.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class PagedIterator extends BaseIterator implements Leveled
{
	final ItemList list;
	PagedIterator(ItemList list, ItemList source)
	{
		super(source);
		this.list = list;
	}
	
	@Override
	public void reset()
	{
		resetState();
	}
	
	@Override
	public char current()
	{
		return list.items[ResourceLocation3];
	}
	
	@Override
	public int getLevel()
	{
		return list.levels[ResourceLocation3];
	}
	
	// Stores the new level and returns the previous one.
	@Override
	public int getCost(int slv)
	{
		int i = getLevel();
		list.levels[ResourceLocation3] = slv;
		return i;
	}
	
	@Override
	public void remove()
	{
		// Removal is refused when index differs from source.size().
		if(index != source.size())
		{
			throw new ConcurrentModificationException();
		}
		try
		{
			source.beginChange();
			list.removeAt(ResourceLocation3);
		}
		finally
		{
			// Running in finally ends the change even when removeAt throws.
			source.setChanging(false);
		}
		index--;
	}
}
