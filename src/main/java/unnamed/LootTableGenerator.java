/*
 * Adds one three-stack slot to a list on each generate call. The first and last stacks copy item
 * and metadata from the configured stacks, with quantities drawn from optional ranges.
 */
package unnamed;

import java.util.Random;

class LootTableGenerator implements RandomFeatureGenerator {

    public ItemStack minCount;
    public RandomRange minRange;
    public ItemStack maxCount;
    public RandomRange maxRange;
    private static final String CLASS_ID = "CL_00002191";

    public LootTableGenerator(EntryRegistry5 min, RandomRange minRange, EntryRegistry5 max, RandomRange maxRange) {
        this.minCount = new ItemStack(min);
        this.minRange = minRange;
        this.maxCount = new ItemStack(max);
        this.maxRange = maxRange;
    }

    @Override
    public void generate(EntryList2 entryList, Random rand) {
        // A null range yields a quantity of 1; the min range is drawn before the max, so the order
        // of draws from rand is fixed.
        int minQuantity = minRange != null ? minRange.nextValue(rand) : 1;
        int maxQuantity = maxRange != null ? maxRange.nextValue(rand) : 1;
        // The middle stack is always the trade currency (Items.base), and each call builds new stacks rather than
        // reusing minCount or maxCount.
        entryList.add(new StackSlot(new ItemStack(minCount.getItem(), minQuantity, minCount.getMetadata()), new ItemStack(Items.base), new ItemStack(maxCount.getItem(), maxQuantity, maxCount.getMetadata())));
    }
}
