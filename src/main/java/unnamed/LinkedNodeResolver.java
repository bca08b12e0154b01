package unnamed;

/**
 * Matches grids of exactly one TARGET stack plus at least one OTHER stack; empty slots are ignored
 * and any other block rejects.
 */
public class LinkedNodeResolver implements ElementFinder
{
	private static final String CLASS_ID = "CL_00000087";

	@Override
	public boolean hasSingleMatch(SlotArray slots, World2 world)
	{
		int otherCount = 0;
		ItemStack target = null;
		int index;
		ItemStack stack;

		for (index = 0; index < slots.size(); ++index)
		{
			stack = slots.getSlot(index);

			if (stack != null)
			{
				if (stack.getBlock() == Blocks.TARGET)
				{
					// A second TARGET stack rejects the grid, keeping the match single.
					if (target != null)
					{
						return false;
					}

					target = stack;
				}
				else
				{
					if (stack.getBlock() != Blocks.OTHER)
					{
						return false;
					}

					++otherCount;
				}
			}
		}

		// Same rule as findSingleMatch, which returns null exactly where this returns false.
		return target != null && otherCount > 0;
	}

	/**
	 * Determines if a group of slots will output a single item as a result of the crafting formula, and if so, what
	 * item that will be. Args: slots
	 */
	@Override
	public ItemStack findSingleMatch(SlotArray slots)
	{
		int otherCount = 0;
		ItemStack target = null;
		int index;
		ItemStack stack;

		for (index = 0; index < slots.size(); ++index)
		{
			stack = slots.getSlot(index);

			if (stack != null)
			{
				if (stack.getBlock() == Blocks.TARGET)
				{
					if (target != null)
					{
						return null;
					}

					target = stack;
				}
				else
				{
					if (stack.getBlock() != Blocks.OTHER)
					{
						return null;
					}

					++otherCount;
				}
			}
		}

		if (target != null && otherCount >= 1)
		{
			// One output per stack used: one TARGET and three OTHER give a count of 4, keeping the
			// target's metadata and tag.
			stack = new ItemStack(Blocks.TARGET, otherCount + 1, target.getMetadata());

			if (target.hasTagCompound())
			{
				stack.setTagCompound(target.getTagCompound());
			}

			return stack;
		}
		else
		{
			return null;
		}
	}

	@Override
	public int getPriority()
	{
		return 9;
	}

	@Override
	public ItemStack getFallback()
	{
		return null;
	}

	/**
	 * For each slot whose block has an item form, a new stack of that item; other entries stay null.
	 */
	@Override
	public ItemStack[] findAll(SlotArray slots)
	{
		ItemStack[] results = new ItemStack[slots.size()];

		for (int index = 0; index < results.length; ++index)
		{
			ItemStack stack = slots.getSlot(index);

			if (stack != null && stack.getBlock().hasItem())
			{
				results[index] = new ItemStack(stack.getBlock().toItem());
			}
		}

		return results;
	}
}
