/*
 * Adds one stack of the source entry to a list, with its size taken from an optional random range.
 */
package unnamed;

import java.util.Random;

class RandomPlacement implements RandomFeatureGenerator
{
    public EntryRegistry5 source;
    public RandomRange range;
    private static final String ID = "CL_00002194";

    public RandomPlacement(EntryRegistry5 source, RandomRange range)
    {
        this.source = source;
        this.range = range;
    }

    @Override
    public void generate(EntryList2 entries, Random random)
    {
        // Without a range a single item is added
        int count = 1;
        if (this.range != null)
        {
            // Each call draws a new count, so repeated generations can give different stack sizes.
            count = this.range.nextValue(random);
        }
        entries.add(new StackSlot(new ItemStack(this.source, count, 0), Items.base));
    }
}
