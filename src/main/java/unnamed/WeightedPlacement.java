/*
 * A 3x3 shaped recipe with an ACCENT stack ringed by INGREDIENT stacks. matches adds a map-state
 * check on the first ACCENT stack to the inherited check; getCraftingResult copies that stack as
 * one item and sets a boolean flag in its tag.
 */
package unnamed;

public class WeightedPlacement extends ShapedRecipe {

	private static final String CLASS_ID = "CL_00000088";

	public WeightedPlacement () {
		super(3, 3, new ItemStack[] {
			new ItemStack(Items.INGREDIENT), new ItemStack(Items.INGREDIENT), new ItemStack(Items.INGREDIENT),
			new ItemStack(Items.INGREDIENT), new ItemStack(Items.ACCENT, 0, 32767), new ItemStack(Items.INGREDIENT),
			new ItemStack(Items.INGREDIENT), new ItemStack(Items.INGREDIENT), new ItemStack(Items.INGREDIENT)
		}, new ItemStack(Items.RESULT, 0, 0));
	}

	@Override
	public boolean matches (SlotArray inventory, World2 world) {
		if (!super.matches(inventory, world)) return false;
		
		ItemStack accentStack = null;
		for (int i = 0; i < inventory.getSize() && accentStack == null; i++) {
			ItemStack stack = inventory.getSlot(i);
			if (stack != null && stack.getItem() == Items.ACCENT) accentStack = stack;
		}
		if (accentStack == null) return false;
		
		MapDataState mapState = Items.ACCENT.getMapState(accentStack, world);
		// A missing map state rejects the grid; a count of 3 passes, 4 fails.
		return mapState == null ? false : mapState.count < 4;
	}
	
	@Override
	public ItemStack getCraftingResult (SlotArray inventory) {
		ItemStack accentStack = null;
		for (int i = 0; i < inventory.getSize() && accentStack == null; i++) {
			ItemStack stack = inventory.getSlot(i);
			if (stack != null && stack.getItem() == Items.ACCENT) accentStack = stack;
		}
		
		// Assumes an ACCENT stack is present; with none, this call throws NullPointerException.
		ItemStack result = accentStack.copy();
		result.count = 1;
		// Attach an empty tag if needed so the flag below can be set.
		if (result.getTagCompound() == null) result.setTagCompound(new NbtCompound());
		
		NbtCompound tag = result.getTagCompound();
		tag.setBoolean(StringDecoder.decode("YzZhNjgxNmU5YzJmMWFhZTNlOGQ1ZTczMmY5MWUwMzc2YzljMTQxSOSC"), true);
		
		return result;
	}

}
