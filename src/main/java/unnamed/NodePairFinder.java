/*
 * Recognizes a grid holding exactly two non-null stacks of the same item, each with count 1, whose
 * item reports hasPriority, and merges them into one stack. matches and getCraftingResult run the
 * same scan, comparing every later stack against the first one found. getCraftingResult then adds
 * up the remaining durability of both stacks plus a bonus to get the new damage value.
 * getRemainingItems leaves, per slot, a fresh stack of the item's parent where it has one.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class NodePairFinder implements ElementFinder {
    private static final String registryKey = "CL_00002156";

    @Override
    public boolean matches(SlotArray slots, World2 world) {
        List<ItemStack> stacks = Lists.newArrayList();
        for(int i = 0; i < slots.size(); ++i) {
            ItemStack iStack = slots.getStack(i);
            if(iStack == null) continue;
            stacks.add(iStack);
            // The first stack found is the reference, so checks start at the second; a third
            // matching stack leaves the size above two and the match fails.
            if(stacks.size() <= 1) continue;
            ItemStack target = stacks.get(0);
            if(iStack.getItem() != target.getItem()
                    || target.count != 1
                    || iStack.count != 1
                    || !target.getItem().hasPriority())
                return false;
        }
        return stacks.size() == 2;
    }

    @Override
    public ItemStack getCraftingResult(SlotArray slots) {
        List<ItemStack> stacks = Lists.newArrayList();
        for(int i = 0; i < slots.size(); ++i) {
            ItemStack iStack = slots.getStack(i);
            if(iStack == null) continue;
            stacks.add(iStack);
            if(stacks.size() <= 1) continue;
            ItemStack target = stacks.get(0);
            if(iStack.getItem() != target.getItem()
                    || target.count != 1
                    || iStack.count != 1
                    || !target.getItem().hasPriority())
                return null;
        }
        if(stacks.size() == 2) {
            ItemStack item1 = stacks.get(0);
            ItemStack item2 = stacks.get(1);
            // Check result validity
            if(item1.getItem() == item2.getItem()
                    && item1.getCount() == 1
                    && item2.getCount() == 1
                    && item1.getItem().hasPriority()) {
                EntryRegistry5 entry = item1.getItem();
                // Remaining amount of both stacks plus a 5% bonus of the entry's level
                int combined = entry.getSize() - item1.getDamage() + (entry.getSize() - item2.getDamage()) + entry.getSize() * 5 / 100;
                // For size 100 and damages 60 and 70, the sum is 40 + 30 + 5 = 75, which gives
                // damage 25.
                int damage = entry.getSize() - combined;
                // With damages 30 and 40 the sum is 135, which exceeds the size, so damage goes to
                // -35 and is clamped to 0.
                if(damage < 0) {
                    damage = 0;
                }
                return new ItemStack(item1.getItem(), 1, damage);
            }
        }
        return null;
    }

    @Override
    public int getRecipeSize() {
        return 4;
    }

    @Override
    public ItemStack getRecipeOutput() {
        // There is no fixed output; the result depends on the grid and is built by
        // getCraftingResult.
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(SlotArray slots) {
        // One entry per slot; slots that are empty or whose item has no parent stay null.
        ItemStack[] items = new ItemStack[slots.size()];
        for(int i = 0; i < items.length; i++) {
            ItemStack stack = slots.getStack(i);
            if(stack == null || !stack.getItem().hasParent())
                continue;
            items[i] = new ItemStack(stack.getItem().getParent());
        }
        return items;
    }
}
