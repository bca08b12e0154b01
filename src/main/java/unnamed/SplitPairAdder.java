/*
 * Adds one StackSlot pairing a base-item stack with a stack of the stored item, and a random count
 * decides which side carries the quantity.
 */
package unnamed;

import java.util.Random;

class SplitPairAdder implements RandomFeatureGenerator
{
    public ItemStack left;
    public RandomRange range;
    private static final String ID = "CL_00002190";
    
    public SplitPairAdder(final EntryRegistry5 registry, final RandomRange range) {
        this.left = new ItemStack(registry);
        this.range = range;
    }
    
    public SplitPairAdder(final ItemStack stack, final RandomRange range) {
        this.left = stack;
        this.range = range;
    }
    
    @Override
	public void generate(final EntryList2 list, final Random random) {
        // With no range the count stays 1, giving a base stack of 1 and an item stack of 1.
        int n = 1;
        if (this.range != null) {
            n = this.range.nextValue(random);
        }
        ItemStack left;
        ItemStack right;
        // A negative count moves the quantity to the item side: n = -3 gives base 1 and item 3,
        // while n = 4 gives base 4 and item 1.
        if (n < 0) {
            left = new ItemStack(Items.base, 1, 0);
            right = new ItemStack(this.left.getItem(), -n, this.left.getMetadata());
        }
        else {
            left = new ItemStack(Items.base, n, 0);
            right = new ItemStack(this.left.getItem(), 1, this.left.getMetadata());
        }
        list.add(new StackSlot(left, right));
    }
}
