/*
 * Order-independent recipe check: each occupied grid slot must consume a distinct matching pattern
 * entry, and matching fails if any entry is left unconsumed. A successful match yields a copy of
 * the stored output, and slots whose items have parents leave those parent items behind.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GridMatcher implements ElementFinder {
	private final ItemStack root;
	private final List pattern;
	private static final String ID = "CL_00000094";
	
	public GridMatcher(ItemStack c, List list) {
		root = c;
		pattern = list;
	}

	@Override
	public ItemStack getRecipeOutput() {
		return root;
	}

	@Override
	public ItemStack[] getRemainingItems(SlotArray c) {
		ItemStack[] cs = new ItemStack[c.size()];

		for (int i = 0; i < cs.length; i++) {
			ItemStack c1 = c.getStack(i);
			// Empty slots and items without a parent leave a null entry.
			if ((c1 != null) && (c1.getItem().hasParent())) {
				cs[i] = new ItemStack(c1.getItem().getParent());
			}
		}

		return cs;
	}

	@Override
	public boolean matches(SlotArray c, World2 c1) {
		// Consumes entries from a working copy, keeping the stored pattern intact for later calls.
		ArrayList list = Lists.newArrayList(pattern);

		for (int i = 0; i < c.getCapacity(); i++) {
			for (int i1 = 0; i1 < c.getSlots(); i1++) {
				ItemStack c2 = c.getAt(i1, i);
				int i2 = 0;
				if (c2 != null) {
				
					// 32767 in the pattern matches any damage value
					for (Iterator iterator = list.iterator(); iterator.hasNext();) {
						ItemStack c3 = (ItemStack)iterator.next();
						// A pattern damage of 32767 accepts damage 5; damage 3 needs exactly 3.
						if (c2.getItem() == c3.getItem() && (c3.getDamage() == 32767 || c2.getDamage() == c3.getDamage())) {
							i2 = 1;
							list.remove(c3);
							break;
						}
					}

					if (i2 == 0) {
						return false;
					}
				}
			}
		}

		// Remaining entries mean required ingredients are absent from the grid.
		return list.isEmpty();
	}

	@Override
	public ItemStack getCraftingResult(SlotArray c) {
		return root.copy();
	}

	@Override
	public int getRecipeSize() {
		return pattern.size();
	}
}
