/*
 * Enchantment whose minimum enchantability starts at 5 and rises 8 per level; it takes any
 * damageable item and otherwise defers to the parent.
 */
package unnamed;

import java.util.Random;

public class LevelCostEnchant extends Enchantment {
    private static final String classKey = "CL_00000103";

    protected LevelCostEnchant(int id, ResourceKey key, int weight) {
        super(id, key, weight, Component.BREAKABLE);
        this.split(StringDecoder.decode("Mzc0Mzk5YTljZTBjN2E1YmEyZDU4ZmY4MjBkMzFiZjIwODc0SOSC"));
    }

    @Override
    public int getMinEnchantability(int level) {
        // Level 1 gives 5 and level 3 gives 5 + 2 * 8 = 21.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int getMaxEnchantability(int level) {
        // The upper bound adds 50 to the parent's minimum, not to this class's override.
        return super.getMinEnchantability(level) + 50;
    }

    @Override
    public int getNamespace() {
        return 3;
    }

    @Override
    public boolean canApplyTo(ItemStack stack) {
        return stack.isDamageable() ? true : super.canApplyTo(stack);
    }

    // Items of the ColorTintedTile kind fail the roll outright 60% of the time
    public static boolean rollForSelection(ItemStack stack, int level, Random random) {
        // Otherwise the roll passes unless nextInt returns 0, so level 2 passes 2/3 of the time
        // and level 0 always fails.
        return stack.getItem() instanceof ColorTintedTile && random.nextFloat() < 0.6F ? false : random.nextInt(level + 1) > 0;
    }
}
