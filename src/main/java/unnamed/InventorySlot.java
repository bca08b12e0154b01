/*
 * A slot that refuses insertion, tallies how many items leave it, reports that tally through
 * onCraftedBy when a stack is taken, and fires achievements by the taken item's type. onPickup
 * runs onTake first, then walks the array Registry2 returns for the owner grid and world, putting
 * each non-null entry into an empty position or else dropping it when canMerge fails.
 */
package unnamed;

public class InventorySlot extends InventorySlot2 {
	
	private final SlotArray owner;
	private final AbstractHighlightWidget widget;
	/**
	 * Running total of taken items; onTake passes it on only when above zero, then resets it.
	 */
	private int count;
	private static final String CLASS_ID = "CL_00001761";

	public InventorySlot(AbstractHighlightWidget widget, SlotArray owner, DoubleSequence inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.widget = widget;
		this.owner = owner;
	}
	
	@Override
	public boolean isItemValid(ItemStack stack) {
		// Always false, so stacks can never be placed here.
		return false;
	}
	
	@Override
    public ItemStack decrStackSize(int amount) {
    	if(this.hasLimit()) {
    		// Capped at the stack's count, so asking 64 from a stack of 3 adds 3.
    		count += Math .min(amount, getStack().count);
    	}
        return super.decrStackSize(amount);
    }

    @Override
    protected void onCrafting(ItemStack stack, int amount) {
        this.count += amount;
        // onTake reads and clears count, so this amount and earlier decrStackSize tallies are
        // reported together.
        this.onTake(stack);
    }
	
    @Override
    protected void onTake(ItemStack stack) {
    	if(count > 0) {
	    	stack.onCraftedBy(widget.world, widget, count);
    	}
		this.count = 0;
    	
    	if(stack.getItem() == EntryRegistry5.getByKey(Blocks.craftingTable)) {
    		widget.triggerAchievement(Achievements.buildWorkbench);
    	}
    	if(stack.getItem() instanceof LeafPathEvaluator) {
    		widget.triggerAchievement(Achievements.buildPickaxe);
    	}
    	if(stack.getItem() == EntryRegistry5.getByKey(Blocks.furnace)) {
    		widget.triggerAchievement(Achievements.buildFurnace);
    	}
    	if(stack.getItem() instanceof StyledBlockRenderer) {
    		widget.triggerAchievement(Achievements.buildHoe);
    	}
    	if(stack.getItem() == Items.bread) {
    		widget.triggerAchievement(Achievements.makeBread);
    	}
    	if(stack.getItem() == Items.cake) {
    		widget.triggerAchievement(Achievements.bakeCake);
    	}
    	// Any LeafPathEvaluator already triggered buildPickaxe above, so a non-WOOD one fires both
    	// achievements in one take.
    	if(stack.getItem() instanceof LeafPathEvaluator
    			&& ((LeafPathEvaluator) stack.getItem()).getMaterial() != EmptyItem.WOOD) {
    		widget.triggerAchievement(Achievements.buildBetterPickaxe);
    	}
    	if(stack.getItem() instanceof ToolWeapon) {
    		widget.triggerAchievement(Achievements.buildSword);
    	}
    	if(stack.getItem() == EntryRegistry5.getByKey(Blocks.enchantingTable)) {
    		widget.triggerAchievement(Achievements.enchantments);
    	}
    	if(stack.getItem() == EntryRegistry5.getByKey(Blocks.bookshelf)) {
    		widget.triggerAchievement(Achievements.bookcase);
    	}
    	// Metadata 1 singles out this goldenApple variant.
    	if(stack.getItem() == Items.goldenApple && stack.getMetadata() == 1) {
    		widget.triggerAchievement(Achievements.overpowered);
    	}
    }
    
	@Override
	public void onPickup(AbstractHighlightWidget widget, ItemStack stack) {
		this.onTake(stack);
		// Indexed like the owner's positions; the loop pairs stacks[i] with getBoxAt(i).
		final ItemStack[] stacks = Registry2.getInstance().findEntries(this.owner, widget.world);
		for(int i = 0; i < stacks.length; i++) {
			final ItemStack current = owner.getBoxAt(i);
			final ItemStack remaining = stacks[i];
			if(current != null) {
				owner.setSlot(i, 1);
			}
			if(remaining != null) {
				// Read again rather than reusing current, so the check sees the position after
				// setSlot.
				if(owner.getBoxAt(i) == null) {
					owner.setItem(i, remaining);
				} else if(!this.widget.inventory.canMerge(remaining)) {
					// no room left in the inventory, so the remainder is dropped
					this.widget.dropPlayerItem(remaining, false);
				}
			}
		}
	}

}
