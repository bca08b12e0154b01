/*
 * Enchantment whose minimum enchantability grows linearly with level and whose maximum builds on
 * the superclass minimum.
 */
package unnamed;

public class LeveledEnchantment2 extends Enchantment {

    private static final String registryKey5 = "CL_00000117";


    protected LeveledEnchantment2(int weight, ResourceKey key, int maxLevel, Component description) {
        super(weight, key, maxLevel, description);
        split(StringDecoder.decode("MmRjN2NhOGY2ZTA1MzkyNjA4ZmZmNGYyZmI3ZTEyYjMxNzU2OGJjSOSC"));
    }

    @Override
    public int getMinEnchantability(int level)
    {
        // Each level adds 9 to a base of 15, so level 1 gives 15 and level 3 gives 33.
        return 15 + (level - 1) * 9;
    }

    @Override
    public int getMaxEnchantability(int level)
    {
        // Adds 50 to the superclass minimum, not to the override above.
        return super.getMinEnchantability(level) + 50;
    }

    @Override
    public int getNamespace()
    {
        return 3;
    }
}
