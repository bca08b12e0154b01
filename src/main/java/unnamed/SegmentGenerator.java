/*
 * Builds item stacks from a template stack. Each call to generate copies the template, may set a
 * random damage scaled by weight, and may add random enchantments. The setters return this so they
 * can be chained before generate; the constructor's int goes to IntHolder.
 */
package unnamed;

import java.util.Random;

public class SegmentGenerator extends IntHolder
{
    private final ItemStack segment;
    private float weight;
    private boolean enabled;
    private static final String ID = "CL_00001664";

    public SegmentGenerator(ItemStack stack, int value)
    {
        super(value);
        segment = stack;
    }

    public ItemStack generate(Random random)
    {
        // Working on a copy keeps the template unchanged across calls.
        ItemStack stack = segment.copy();

        // Weight starts at zero, so the damage step runs only after setWeight is given a positive
        // value.
        if (weight > 0.0F)
        {
            int maxCount = (int) (weight * segment.getMaxDamage());
            // Weight 0.5 on 10 uses: maxCount 5, damage 6..10, then clamped to 5.
            int count = stack.getMaxDamage() - random.nextInt(random.nextInt(maxCount) + 1);

            if (count > maxCount)
            {
                count = maxCount;
            }

            if (count < 1)
            {
                count = 1;
            }

            stack.setDamage(count);
        }

        if (enabled)
        {
            EnchantUtil.pickRandomEnchantments(random, stack, 30);
        }

        return stack;
    }

    public SegmentGenerator setWeight(float weight)
    {
        this.weight = weight;
        return this;
    }

    public SegmentGenerator enable()
    {
        enabled = true;
        return this;
    }
}
