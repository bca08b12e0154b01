package unnamed;

/** Enchantment levels of a stack, under the name the name tags use. */
public final class EffectHelper {
    private EffectHelper() {
    }

    public static int getEffectLevel(int id, ItemStack stack) {
        return EnchantUtil.getEnchantmentLevelById(id, stack);
    }
}
