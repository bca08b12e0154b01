/*
 * Adds one entry to the given list: a plain book, a stack of Items.base whose size grows with a
 * randomly chosen enchantment's level, and an enchanted book carrying that enchantment and level.
 */
package unnamed;

import java.util.Random;

class LootGenerator
implements RandomFeatureGenerator {
    private static final String CLASS_ID = "CL_00002193";

    LootGenerator() {
    }

    @Override
    public void generate(EntryList2 entryList2, Random random) {
        Enchantment enchantment = Enchantment.values[random.nextInt(Enchantment.values.length)];
        int n = MathUtil.randomInRange(random, enchantment.getPath(), enchantment.getNamespace());
        ItemStack itemStack = Items.ENCHANTED_BOOK.createCursor(new IndexedSlot(enchantment, n));
        // Level 1 gives 5 to 19; level 5 gives 17 to 71, clamped below to 64.
        int n2 = 2 + random.nextInt(5 + n * 10) + 3 * n;
        if (n2 > 64) {
            n2 = 64;
        }
        entryList2.add(new StackSlot(new ItemStack(Items.BOOK), new ItemStack(Items.base, n2), itemStack));
    }
}
