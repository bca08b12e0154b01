/*
 * Holds weighted entries, each a template stack with a min–max count. generateChildren draws
 * entries with WeightedPicker and places copies at random slots of a DoubleSequence. The list
 * helpers return a new list that extends a given one.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class NodeGenome extends IntHolder
{
    private ItemStack rootNode;
    private int minCount;
    private int maxCount;
    private static final String CLASS_ID = "CL_00001505";
    
    /**
     * The template stack built here has a count of 1, so any drawn count above 1 is placed as
     * single items.
     */
    public NodeGenome(final EntryRegistry5 block, final int damage, final int min, final int max, final int i) {
        super(i);
        this.rootNode = new ItemStack(block, 1, damage);
        this.minCount = min;
        this.maxCount = max;
    }
    
    public NodeGenome(final ItemStack stack, final int min, final int max, final int i) {
        super(i);
        this.rootNode = stack;
        this.minCount = min;
        this.maxCount = max;
    }
    
    // Picks childCount entries and inserts copies of their stacks at random positions,
    // either as one stack or split into single items.
    public static void generateChildren(final Random random, final List list, final DoubleSequence c, final int childCount) {
        for (int index = 0; index < childCount; ++index) {
            final NodeGenome child = (NodeGenome)WeightedPicker.getRandomItem(random, list);
            // Draws uniformly within min..max inclusive, e.g. min 2, max 5 gives 2 + nextInt(4),
            // which is 2 to 5; max below min makes nextInt throw.
            final int count = child.minCount + random.nextInt(child.maxCount - child.minCount + 1);
            // A count the template can hold goes in as one stack; otherwise each item gets its own
            // randomly chosen slot, and slots may repeat.
            if (child.rootNode.getCount() >= count) {
                final ItemStack stack = child.rootNode.copy();
                stack.count = count;
                // c must have at least one slot, or nextInt throws.
                c.set(random.nextInt(c.size()), stack);
            }
            else {
                for (int k = 0; k < count; ++k) {
                    final ItemStack stack = child.rootNode.copy();
                    stack.count = 1;
                    c.set(random.nextInt(c.size()), stack);
                }
            }
        }
    }
    
    public static List concatAll(final List list, final NodeGenome... children) {
        // Guava copies the input, so the caller's list is not modified.
        final ArrayList result = Lists.newArrayList(list);
        Collections.addAll(result, children);
        return result;
    }

    /** = concatAll (the stronghold chest pieces' names). */
    public static List combine(final List list, final NodeGenome... children) {
        return concatAll(list, children);
    }

    /**
     * Gives the same result as concatAll.
     */
    public static List appendEntries(final List list, final NodeGenome... children) {
        return concatAll(list, children);
    }
}
